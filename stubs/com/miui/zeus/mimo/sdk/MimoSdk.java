// Stand-in for Xiaomi's MiMo ad SDK: an Ad is a view naming its request, served after init.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MimoSdk {
    private static boolean sInit;

    public static void init(Context context, String appId, String appKey, String appToken) {
        sInit = true;
    }

    public static void setDebugOn() {
    }

    public static void setStageOn() {
    }

    public interface AdListener {
        void onAdLoaded(View ad);

        void onAdFailed(int code, String msg);
    }

    public static class Ad extends TextView {
        public Ad(Context context) {
            super(context);
        }

        public void load(String request, AdListener listener) {
            if (sInit) {
                setText(request);
                listener.onAdLoaded(this);
            } else {
                listener.onAdFailed(-100, "not initialized");
            }
        }
    }
}
