/*
 * Full-screen MiMo interstitial: initAD loads "adId/openId/param" into a match-parent view that
 * removes itself on tap.
 */
package com.tendcloud.wd.xiaomi;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.tendcloud.wd.ad.InterstitialWrapper;

public class InterstitialManager extends InterstitialWrapper implements MimoSdk.AdListener {
    @Override
    public void initAD() {
        MimoSdk.Ad ad = new MimoSdk.Ad(mContext);
        ad.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -1)); // full screen
        // A tap only detaches the view; the show still counts against mLimit.
        ad.setOnClickListener(v -> release());
        ad.load(mAdId + "/" + mOpenId + "/" + mParam, this);
    }

    public static class Builder extends InterstitialManager {
    }
}
