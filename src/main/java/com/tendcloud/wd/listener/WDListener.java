/*
 * Single result callback: success flag, numeric code and message.
 */
package com.tendcloud.wd.listener;

public interface WDListener {
    void onShowMsg(boolean success, int code, String msg);
}
