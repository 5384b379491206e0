/*
 * Completes a native ad load. It stores the delivered ad into the holder it shares with the
 * failure listener, then resumes the waiting continuation with that same holder. The caller thus
 * receives the object through which later ad actions are also forwarded.
 */
package ads;

import continuation.Resumable;

import holders.NativeAdHolder;

import java.util.Objects;

import nativeads.LoadedNativeAd;

import util.AppLog;

public final class NativeAdLoadedListener implements LoadedNativeAd.OnLoadedListener {
    public final Resumable<NativeAdHolder> continuation;

    public final NativeAdHolder nativeAd;

    public final String adSlot;

    public final String adUnitId;

    public NativeAdLoadedListener(String adSlot, String adUnitId, NativeAdHolder nativeAd, Resumable<? super NativeAdHolder> continuation) {
        this.adSlot = adSlot;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
        this.continuation = (Resumable<NativeAdHolder>) continuation;
    }

    @Override
    public final void onLoaded(LoadedNativeAd ad) {
        AppLog.debug("原生广告加载成功, 广告位: " + adSlot + ", 广告id: " + adUnitId);
        NativeAdHolder holder = nativeAd;
        Objects.requireNonNull(holder);
        // The ad is stored before resuming so the caller receives a filled holder.
        holder.ad = ad;
        continuation.resume(nativeAd);
    }
}
