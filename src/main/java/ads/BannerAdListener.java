/*
 * Bridges banner load callbacks into a suspended caller. The loader creates one listener per load,
 * holding the slot, the unit id, the pending continuation and the view being loaded. Whichever
 * callback fires resumes that continuation, with the view on success or with null on failure.
 */
package ads;

import adsdk.AdEventCallback;
import adsdk.BannerView;


import com.google.android.gms.ads.LoadAdError;

import coroutine.CancellableResumable;

import util.AppLog;

public final class BannerAdListener extends AdEventCallback {

    public final String adSlot;
    public final String adUnitId;
    public final CancellableResumable<BannerView> continuation;
    public final BannerView adView;

    public BannerAdListener(
            String adSlot,
            String adUnitId,
            CancellableResumable<? super BannerView> continuation,
            BannerView adView) {
        super();
        this.adSlot = adSlot;
        this.adUnitId = adUnitId;
        this.continuation = (CancellableResumable<BannerView>) continuation;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppLog.error("横幅广告加载失败, 广告位: " + adSlot + ", 广告id: " + adUnitId + ", 错误信息: " + error);
        // Failure resumes with null rather than an exception, so callers must treat null as no
        // banner.
        continuation.resume(null);
    }

    @Override
    public void onAdLoaded() {
        AppLog.debug("横幅广告加载成功, 广告位: " + adSlot + ", 广告id: " + adUnitId);
        continuation.resume(adView);
    }
}
