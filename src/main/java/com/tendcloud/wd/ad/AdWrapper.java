/*
 * Base for one ad slot: the setters configure it builder-style, and a subclass's initAD loads a
 * view and passes it to onAdLoaded. showAD then attaches that view to the activity's content frame
 * until release removes it. Results go to the optional WDListener as onShowMsg calls, and a
 * per-wrapper counter caps how many times showAD can succeed.
 */
package com.tendcloud.wd.ad;

import android.app.Activity;
import android.view.View;

import com.tendcloud.wd.listener.WDListener;

public abstract class AdWrapper {
    protected Activity mContext;
    protected String mAdId;
    protected String mOpenId;
    /**
     * Cap on successful shows; left at 0, every showAD reports failure -2.
     */
    protected int mLimit;
    protected int mParam;
    protected int mGravity;
    protected View mAdView;
    private WDListener mListener;
    private int mShowCount;

    public abstract void initAD();

    public void setAdListener(WDListener listener) {
        mListener = listener;
    }

    public void onAdLoaded(View view) {
        mAdView = view;
    }

    public void onAdFailed(int code, String msg) {
        onShowMsg(false, code, msg);
    }

    public void showAD() {
        if (mShowCount >= mLimit) {
            onShowMsg(false, -2, "超出展示次数");
        } else if (mAdView != null) {
            // Detaching first lets the same view be shown again, since Android refuses to add a
            // view that already has a parent.
            release();
            mContext.addContentView(mAdView, mAdView.getLayoutParams());
            mShowCount++;
            onShowMsg(true, 0, "");
        }
    }

    private void onShowMsg(boolean success, int code, String msg) {
        if (mListener != null) {
            mListener.onShowMsg(success, code, msg);
        }
    }

    public void release() {
        ((android.view.ViewGroup) mContext.findViewById(android.R.id.content)).removeView(mAdView);
    }

    // A Builder subclasses its wrapper: these return it as the caller's type.
    public <T extends AdWrapper> T setContext(Activity act) { mContext = act; return (T) this; }
    public <T extends AdWrapper> T setAdId(String adId) { mAdId = adId; return (T) this; }
    public <T extends AdWrapper> T setOpenId(String openId) { mOpenId = openId; return (T) this; }
    public <T extends AdWrapper> T setLimit(int limit) { mLimit = limit; return (T) this; }
    public <T extends AdWrapper> T setParam(int param) { mParam = param; return (T) this; }
    public <T extends AdWrapper> T setGravity(int gravity) { mGravity = gravity; return (T) this; }
    public <T extends AdWrapper> T build() { return (T) this; }
}
