/*
 * Robolectric tests that drive WdSDKWrapper against the MiMo stub. Every listener callback is
 * appended to mHeard as "success code,", and ad(index) reads back the text, gravity and height of
 * each content child.
 */
package com.tendcloud.wd.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WdSDKWrapperTest {
    Activity mAct = Robolectric.setupActivity(Activity.class);
    FrameLayout mContent = mAct.findViewById(android.R.id.content);
    WdSDKWrapper mWrapper = new WdSDKWrapper();
    String mHeard = "";

    void start(String appId) {
        android.os.Bundle meta = new android.os.Bundle();
        meta.putString("xiaomi_Appid", appId);
        mAct.getApplicationInfo().metaData = meta;
        // Both listeners append to one string, so mHeard records the order of init and show
        // results.
        mWrapper.onCreate(mAct, (success, code, msg) -> mHeard += success + " " + code + ",");
        mWrapper.showBanner(mAct, "b", "o", 1, 1, (success, code, msg) -> mHeard += success + " " + code + ",");
    }

    String ad(int index) {
        TextView ad = (TextView) mContent.getChildAt(index);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getLayoutParams();
        return ad.getText() + " " + params.gravity + " " + params.height + "|";
    }

    @Test
    public void startWithoutAppIdAsksPermissionsTellsFalseAndRefusesAds() {
        com.tendcloud.wd.util.WdLog.debug = true;
        shadowOf(mAct.getApplication()).grantPermissions(mWrapper.getPermissionsArrays()[0]);
        start(null);
        String[] asked = shadowOf(mAct).getLastRequestedPermission().requestedPermissions;
        // Denies the second requested permission; the log line checked below names it.
        mWrapper.onRequestPermissionsResult(1, asked, new int[]{0, -1, 0});
        assertEquals("false -1,3 0 权限被拒绝：" + asked[1], mHeard + asked.length + " " + mContent.getChildCount() + " "
                + org.robolectric.shadows.ShadowLog.getLogsForTag("WdSDK").get(3).msg);
    }

    @Test
    public void adsShowInPlaceUntilTheCapATapOrOnDestroy() {
        start("1");
        // The same id "b" reuses the cached wrapper, whose limit of 1 is used up, so its original
        // listener hears false -2.
        mWrapper.showBanner(mAct, "b", "o", 1, 1, null);
        mWrapper.showBanner(mAct, "b2", "o", 0, 1, null);
        mWrapper.showInterstitialAd(mAct, "i", "o", 2, 3, null);
        mWrapper.showInterstitialAd2(mAct, "i2", "o", 1, 3);
        // Child 3 is the i2 interstitial; tapping it detaches it, which leaves three children.
        mContent.getChildAt(3).performClick();
        // "b" at align 1 gives gravity 49 and "b2" at align 0 gives 81, both with height -2; the
        // interstitial's request carries orientation 2, with height -1.
        assertEquals("true -1,true 0,false -2,b/o 49 -2|b2/o 81 -2|i/o/2 -1 -1|3", mHeard + ad(0) + ad(1) + ad(2) + mContent.getChildCount());
        mWrapper.onDestroy(mAct);
        assertEquals(0, mContent.getChildCount());
    }
}
