/*
 * Interstitial kind used by the listener-less second interstitial path.
 */
package com.tendcloud.wd.ad;

public abstract class OnlyInterstitialWrapper extends AdWrapper {
}
