/*
 * MiMo banner slot: initAD builds a wrap-content ad view placed at mGravity and loads
 * "adId/openId". This wrapper acts as the listener through AdWrapper's onAdLoaded and onAdFailed.
 */
package com.tendcloud.wd.xiaomi;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.tendcloud.wd.ad.BannerWrapper;

public class BannerManager extends BannerWrapper implements MimoSdk.AdListener {
    @Override
    public void initAD() {
        MimoSdk.Ad ad = new MimoSdk.Ad(mContext);
        ad.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-2, -2, mGravity)); // wrap content
        ad.load(mAdId + "/" + mOpenId, this);
    }

    public static class Builder extends BannerManager {
    }
}
