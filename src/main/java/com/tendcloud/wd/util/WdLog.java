/*
 * Error logging under the tag WdSDK, silent unless the static debug flag is set.
 */
package com.tendcloud.wd.util;

import android.util.Log;

public class WdLog {
    public static boolean debug;

    public static void loge(String msg) {
        loge(msg, null);
    }

    public static void loge(String msg, Throwable e) {
        if (debug) {
            Log.e("WdSDK", msg, e);
        }
    }
}
