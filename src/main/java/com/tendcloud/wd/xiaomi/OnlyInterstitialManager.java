/*
 * Same loading and display as InterstitialManager, under its own name and Builder.
 */
package com.tendcloud.wd.xiaomi;

public class OnlyInterstitialManager extends InterstitialManager {
    public static class Builder extends OnlyInterstitialManager {
    }
}
