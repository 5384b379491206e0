/*
 * Loads a banner sized to the screen and suspends the caller until the SDK reports the result.
 * fetch wraps the caller's continuation in a cancellable one and builds a BannerView. It sizes the
 * view from the display width and height in dp, attaches a BannerAdListener that resumes the
 * continuation, starts the load and returns the continuation's result.
 */
package ads;

import adclient.UiThreadUtil;

import adsdk.BannerSize;
import adsdk.BannerView;
import adsdk.LoadRequest;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import continuation.Resumable;

import coroutine.CancellableResumableImpl;

import loaders.AdFetcher;

public final class BannerAdLoader implements AdFetcher<BannerView> {
    @Override
    public Object fetch(Context context, String adUnitId, String adSlot, Resumable<? super BannerView> continuation) {
        CancellableResumableImpl cancellableContinuation = new CancellableResumableImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.setup();
        BannerView adView = new BannerView(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;
        // Width in dp, truncated: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        BannerSize adSize = BannerSize.PRIMARY;
        Handler handler = UiThreadUtil.mainHandler;
        Resources r = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
        int heightDp = -1;
        DisplayMetrics outMetrics = null;
        if (r != null && (outMetrics = r.getDisplayMetrics()) != null && r.getConfiguration() != null) {
            heightDp = Math.round(outMetrics.heightPixels / outMetrics.density);
        }
        // A height of -1 means no usable resources, metrics or configuration, so the fixed
        // fallback size is used.
        if (heightDp == -1) {
            adSize = BannerSize.FALLBACK;
        } else {
            // The cap is 15% of the screen height in dp, never above 90: 800 dp gives 120, which
            // is capped to 90.
            int defaultHeight = Math.min(90, Math.round(0.15f * heightDp));
            // Width bands pick a standard height: 392 dp falls in the last band, where 392/320*50
            // = 61.25 rounds to 61.
            int standardHeight =
                    (adWidth > 655)
                            ? Math.round(adWidth / 728f * 90f)
                            : (adWidth > 632)
                            ? 81
                            : (adWidth > 526)
                            ? Math.round(adWidth / 468f * 60f)
                            : (adWidth > 432) ? 68 : Math.round(adWidth / 320f * 50f);
            // The height never drops below 50 dp; with 61 and a cap of 90 it stays 61.
            int adHeight = Math.max(Math.min(standardHeight, defaultHeight), 50);
            adSize = new BannerSize(adWidth, adHeight);
        }
        adSize.adjusted = true;
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        LoadRequest.Builder builder = new LoadRequest.Builder();
        LoadRequest request = new LoadRequest(builder);
        adView.setAdListener(new BannerAdListener(adSlot, adUnitId, cancellableContinuation, adView));
        adView.loadAd(request);
        return cancellableContinuation.result();
    }
}
