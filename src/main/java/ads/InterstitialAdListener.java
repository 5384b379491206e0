/*
 * Turns the interstitial load callbacks into a resumption of the waiting continuation. A loaded ad
 * is cast to FullScreenAd and passed on, while a failure is logged and resumes with null.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;

import coroutine.CancellableResumable;

import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadCallback;

import util.AppLog;

public final class InterstitialAdListener extends FullScreenAdLoadCallback {

    public final String adSlot;
    public final String adUnitId;
    public final CancellableResumable<FullScreenAd> continuation;

    @Override
    public void onLoaded(Object result) {
        // The callback delivers an untyped result, which is cast here; anything other than a
        // FullScreenAd throws ClassCastException.
        FullScreenAd ad = (FullScreenAd) result;
        AppLog.debug("插屏广告加载成功, 广告位: " + adSlot + ", 广告id: " + adUnitId);
        continuation.resume(ad);
    }

    public InterstitialAdListener(
            String adSlot,
            String adUnitId,
            CancellableResumable<? super FullScreenAd> continuation
    ) {
        super();
        this.adSlot = adSlot;
        this.adUnitId = adUnitId;
        this.continuation = (CancellableResumable<FullScreenAd>) continuation;
    }

    @Override
    public void onLoadFailed(LoadAdError error) {
        // Only error.getResponseInfo() is logged, not the whole error object.
        AppLog.error("插屏广告加载失败, 广告位: " + adSlot + ", 广告id: " + adUnitId + ", 错误信息: " + error.getResponseInfo());
        continuation.resume(null);
    }
}
