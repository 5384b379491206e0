/*
 * Receives general event callbacks for a native ad load. A load failure is logged and resumes the
 * waiting continuation with null. An ad action is forwarded to whatever listener the shared
 * NativeAdHolder holds at that moment.
 */
package ads;

import adsdk.AdEventCallback;


import com.google.android.gms.ads.LoadAdError;

import continuation.Resumable;

import holders.NativeAdHolder;

import listeners.AdActionListener;

import util.AppLog;

public final class NativeAdFailedListener extends AdEventCallback {
    public final Resumable<NativeAdHolder> continuation;
    public final NativeAdHolder nativeAd;
    public final String adSlot;
    public final String adUnitId;

    @Override
    public void onAdAction() {
        AdActionListener content = nativeAd.listener;
        // If no listener is set on the holder, the action is simply dropped.
        if (content != null) {
            content.onAdAction();
        }
    }

    public NativeAdFailedListener(
            NativeAdHolder nativeAd,
            String adSlot,
            String adUnitId,
            Resumable<? super NativeAdHolder> continuation
    ) {
        super();
        this.nativeAd = nativeAd;
        this.adSlot = adSlot;
        this.adUnitId = adUnitId;
        this.continuation = (Resumable<NativeAdHolder>) continuation;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppLog.error("原生广告加载失败, 广告位: " + adSlot + ", 广告id: " + adUnitId + ", 错误信息: " + error);
        continuation.resume(null);
    }
}
