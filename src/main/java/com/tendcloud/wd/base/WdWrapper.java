/*
 * Platform-neutral ad front end: onCreate keeps a weak reference to the activity and the listener,
 * then runs the subclass's permission request and SDK init. Each show call looks up the wrapper
 * for its ad id in the map for that ad kind. It builds a wrapper through a subclass getter only
 * the first time, and shows it only once hasInitAdSDK is true. Because wrappers are cached, later
 * calls for the same id reuse the first call's settings, listener and show counter.
 */
package com.tendcloud.wd.base;

import android.app.Activity;

import com.tendcloud.wd.ad.*;
import com.tendcloud.wd.grant.PermissionsManager;
import com.tendcloud.wd.listener.WDListener;
import com.tendcloud.wd.util.WdLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class WdWrapper {
    protected WeakReference<Activity> mContext;
    protected WDListener _Listener;
    protected boolean hasInitAdSDK;
    protected Map<String, BannerWrapper> mBMap = new HashMap<>();
    protected Map<String, InterstitialWrapper> mIMap = new HashMap<>();
    protected Map<String, OnlyInterstitialWrapper> mOMap = new HashMap<>();
    protected Map<String, RewardWrapper> mRMap = new HashMap<>();
    /**
     * The default permission callback only logs: null means all were granted, otherwise it names
     * the first denied permission.
     */
    protected PermissionsManager.Action mPermission = denied -> WdLog.loge(denied == null ? "权限已授予" : "权限被拒绝：" + denied);

    public void onCreate(Activity act, WDListener listener) {
        mContext = new WeakReference<>(act);
        _Listener = listener;
        getPermissions(act);
        initSDK();
    }

    public void showBanner(Activity act, String adId, String openid, int align, int showTime, WDListener listener) {
        // The listener passed here only reaches a newly built wrapper; for an id already in mBMap
        // it is ignored.
        show(mBMap, adId, id -> getBannerWrapper(act, adId, openid, align, showTime, listener));
    }

    public void showInterstitialAd(Activity act, String adId, String openid, int orientation, int showTime,
            WDListener listener) {
        show(mIMap, adId, id -> getInterstitialWrapper(act, adId, openid, orientation, showTime, listener));
    }

    public void showInterstitialAd2(Activity act, String adId, String openid, int orientation, int showTime) {
        // This path calls initAD itself on the new wrapper, while the other two use the getter's
        // result as is; it takes no listener parameter.
        show(mOMap, adId, id -> {
            OnlyInterstitialWrapper ad = getOnlyInterstitialWrapper(act, adId, openid, orientation, showTime);
            ad.initAD();
            return ad;
        });
    }

    private <W extends AdWrapper> void show(Map<String, W> map, String adId,
            java.util.function.Function<String, W> builder) {
        if (hasInitAdSDK) {
            // computeIfAbsent runs the builder only when adId is absent, so mShowCount persists
            // across calls until the map is cleared; before init nothing is cached.
            map.computeIfAbsent(adId, builder).showAD();
        } else {
            WdLog.loge("SDK未初始化：" + adId);
        }
    }

    protected abstract void getPermissions(Activity act);
    public abstract String[] getPermissionsArrays();
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void initSDK();
    public abstract void showSplash();
    public abstract InterstitialWrapper getNativeInterstitialWrapper(Activity act, String adId, String openid,
            int orientation, int showTime, WDListener listener);
    public abstract InterstitialWrapper getInterstitialWrapper(Activity act, String adId, String openid,
            int orientation, int showTime, WDListener listener);
    public abstract OnlyInterstitialWrapper getOnlyNativeInterstitialWrapper(Activity act, String adId, String openid,
            int orientation, int showTime);
    public abstract OnlyInterstitialWrapper getOnlyInterstitialWrapper(Activity act, String adId, String openid,
            int orientation, int showTime);
    public abstract RewardWrapper getRewardWrapper(Activity act, String adId, String openid, int orientation,
            int showTimes, WDListener listener);
    public abstract BannerWrapper getBannerWrapper(Activity act, String adId, String openid, int align, int showTime,
            WDListener listener);
    public abstract void onResume(Activity act);
    public abstract void onPause(Activity act);
    public abstract void onDestroy(Activity act);
    public abstract void onBannerDestroy(Activity act);
    public abstract void onNativeInterstitialAdDestroy(Activity act);
    public abstract void onInterstitialAdDestroy(Activity act);
    public abstract void onNativeInterstitialAd2Destroy(Activity act);
    public abstract void onInterstitialAd2Destroy(Activity act);
    public abstract void onRewardDestroy(Activity act);
    public abstract void onQuitGame(Activity act);
}
