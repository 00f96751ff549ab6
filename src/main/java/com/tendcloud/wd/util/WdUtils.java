/*
 * Static helpers for manifest meta-data lookup, banner gravity and clearing cached ad wrappers.
 */
package com.tendcloud.wd.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.tendcloud.wd.ad.AdWrapper;

import java.util.Map;

public class WdUtils {
    public static String getMETA_Data(Context context, String name) {
        // Any failure, including an absent key or missing meta-data, returns null.
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData.get(name).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getGravity(int align) {
        // align 1 gives TOP|CENTER_HORIZONTAL (49); any other value gives BOTTOM|CENTER_HORIZONTAL
        // (81).
        return (align == 1 ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
    }

    public static void onClean(Activity act, Map<String, ? extends AdWrapper> map) {
        map.values().forEach(AdWrapper::release);
        // Clearing makes the next show rebuild the wrapper with a fresh show count.
        map.clear();
    }
}
