/*
 * Connects the WdWrapper ad framework to MimoSdk. initSDK reads an app id and a debug flag from
 * manifest meta-data, initializes MimoSdk, sets hasInitAdSDK and reports the outcome to _Listener.
 * The banner, interstitial and interstitial-only factories each fill a manager builder with the
 * activity, ad id, show limit, orientation or gravity, and an optional openid. Permission requests
 * and their results both go through the PermissionsManager singleton. onDestroy runs the per-type
 * destroy methods, each of which clears one inherited map through WdUtils.onClean.
 */
package com.tendcloud.wd.xiaomi;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.tendcloud.wd.ad.BannerWrapper;
import com.tendcloud.wd.ad.InterstitialWrapper;
import com.tendcloud.wd.ad.OnlyInterstitialWrapper;
import com.tendcloud.wd.ad.RewardWrapper;
import com.tendcloud.wd.base.WdWrapper;
import com.tendcloud.wd.grant.PermissionsManager;
import com.tendcloud.wd.listener.WDListener;
import com.tendcloud.wd.util.WdLog;
import com.tendcloud.wd.util.WdUtils;

public class WdSDKWrapper extends WdWrapper {
    private static final String APP_KEY = "fake_app_key";
    private static final String APP_TOKEN = "fake_app_token";

    @Override
    protected void getPermissions(Activity act) {
        try {
            WdLog.loge("WdSDKWrapper--getPermissions");
            // The request uses the inherited mPermission; any exception is logged and swallowed,
            // so a failed request never reaches the caller.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(act,
                    getPermissionsArrays(), mPermission);
        } catch (Exception e) {
            WdLog.loge("getPermissions", e);
        }
    }

    @Override
    public String[] getPermissionsArrays() {
        return new String[]{android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the grant results back to the same singleton that made the request, so it can
        // resolve that pending request.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void initSDK() {
        String Appid = WdUtils.getMETA_Data(mContext.get(), "xiaomi_Appid");
        String xiaomi_debug_enable = WdUtils.getMETA_Data(mContext.get(),
                "xiaomi_debug_enable");

        // Initialization happens only with a non-empty app id. A missing or empty meta-data value
        // leaves hasInitAdSDK untouched and reports false to the listener instead.
        if (!TextUtils.isEmpty(Appid)) {
            MimoSdk.init(mContext.get(), Appid, APP_KEY, APP_TOKEN);

            // Two independent switches: WdLog.debug turns on SDK debugging, and a manifest value
            // of exactly "true" turns on stage mode. TextUtils.equals gives false for null, and
            // the match is case-sensitive, so "TRUE" does not enable it.
            if (WdLog.debug) {
                MimoSdk.setDebugOn();
            }

            if (TextUtils.equals(xiaomi_debug_enable, "true")) {
                MimoSdk.setStageOn();
            }

            // Set only after MimoSdk.init and the optional debug and stage calls have run.
            hasInitAdSDK = true;
            if (_Listener != null) {
                // A success is reported as code -1 with an empty message.
                _Listener.onShowMsg(true, -1, "");
            }
            WdLog.loge("xiaomi SDK初始化成功，AppId：" + Appid);
        } else {
            if (_Listener != null) {
                _Listener.onShowMsg(false, -1, "请检查AndroidManifest.xml文件中的xiaomi_Appid标签元素");
            }
            WdLog.loge("xiaomi SDK初始化失败，AppId为空，请检查AndroidManifest.xml文件中的xiaomi_Appid标签元素");
        }
    }

    @Override
    public void showSplash() {

    }

    @Override
    public InterstitialWrapper getNativeInterstitialWrapper(Activity act, String adId, String openid, int orientation,
                                                            int showTime, WDListener listener) {
         return null;
    }

    @Override
    public InterstitialWrapper getInterstitialWrapper(Activity act, String adId, String openid, int orientation,
                                                      int showTime, WDListener listener) {
        // showTime becomes the builder's limit and orientation its param; the same pattern appears
        // in the other factories.
        InterstitialManager.Builder builder = new InterstitialManager.Builder()
                .setContext(act)
                .setAdId(adId)
                .setLimit(showTime)
                .setParam(orientation);
        // openid is optional. When it is empty the problem is only logged, and the ad is still
        // built without an openid.
        if (!TextUtils.isEmpty(openid)) {
            builder.setOpenId(openid);
        } else {
            WdLog.loge("请设置openId");
        }

        InterstitialWrapper mInterstitial = builder.build();
        // The listener is attached before initAD, so callbacks raised during initialization have
        // somewhere to go.
        mInterstitial.setAdListener(listener);
        mInterstitial.initAD();
        return mInterstitial;
    }

    @Override
    public OnlyInterstitialWrapper getOnlyNativeInterstitialWrapper(Activity act, String adId, String openid,
                                                                    int orientation, int showTime) {
        return null;
    }

    @Override
    public OnlyInterstitialWrapper getOnlyInterstitialWrapper(Activity act, String adId, String openid,
                                                              int orientation, int showTime) {
        // Unlike getInterstitialWrapper, this result is returned without a listener and without an
        // initAD call.
        OnlyInterstitialManager.Builder builder = new OnlyInterstitialManager.Builder()
                .setContext(act)
                .setAdId(adId)
                .setLimit(showTime)
                .setParam(orientation);
        if (!TextUtils.isEmpty(openid)) {
            builder.setOpenId(openid);
        } else {
            WdLog.loge("请设置openId");
        }
        return builder.build();
    }

    @Override
    public RewardWrapper getRewardWrapper(Activity act, String adId, String openid, int orientation, int showTimes,
                                          WDListener listener) {
         return null;
    }

    @Override
    public BannerWrapper getBannerWrapper(Activity act, String adId, String openid, int align, int showTime,
                                          WDListener listener) {
        // align is converted to a layout gravity by WdUtils.getGravity before it reaches the
        // builder.
        BannerManager.Builder builder = new BannerManager.Builder()
                .setContext(act)
                .setAdId(adId)
                .setLimit(showTime)
                .setGravity(WdUtils.getGravity(align));
        if (!TextUtils.isEmpty(openid)) {
            builder.setOpenId(openid);
        } else {
            WdLog.loge("请设置openId");
        }
        // As with interstitials, the listener is set before initAD and the initialized wrapper is
        // returned.
        BannerWrapper mBannerWrapper = builder.build();
        mBannerWrapper.setAdListener(listener);
        mBannerWrapper.initAD();
        return mBannerWrapper;
    }

    @Override
    public void onResume(Activity act) {

    }

    @Override
    public void onPause(Activity act) {

    }

    @Override
    public void onDestroy(Activity act) {
        // Each destroy method catches its own exception, so a failure while cleaning one map does
        // not stop the later maps from being cleaned.
        onBannerDestroy(act);
        onInterstitialAdDestroy(act);
        onInterstitialAd2Destroy(act);
        onRewardDestroy(act);
    }

    @Override
    public void onBannerDestroy(Activity act) {
        try {
            // mBMap holds banner instances; onClean is given the activity so it can release them.
            WdUtils.onClean(act, mBMap);
        } catch (Exception e) {
            WdLog.loge("onDestroy--Clean mBMap", e);
        }
    }

    @Override
    public void onNativeInterstitialAdDestroy(Activity act) {

    }

    @Override
    public void onInterstitialAdDestroy(Activity act) {
        try {
            // mIMap is the interstitial map, cleaned the same way as the banner map.
            WdUtils.onClean(act, mIMap);
        } catch (Exception e) {
            WdLog.loge("onDestroy--Clean mIMap", e);
        }
    }

    @Override
    public void onNativeInterstitialAd2Destroy(Activity act) {

    }

    @Override
    public void onInterstitialAd2Destroy(Activity act) {
        try {
            // mOMap is cleaned by the "Ad2" destroy path; onDestroy calls this path third.
            WdUtils.onClean(act, mOMap);
        } catch (Exception e) {
            WdLog.loge("onDestroy--Clean mOMap", e);
        }
    }

    @Override
    public void onRewardDestroy(Activity act) {
        try {
            // mRMap is cleaned last in onDestroy, and the same exception guard applies.
            WdUtils.onClean(act, mRMap);
        } catch (Exception e) {
            WdLog.loge("onDestroy--Clean mRMap", e);
        }
    }

    @Override
    public void onQuitGame(Activity act) {

    }
}
