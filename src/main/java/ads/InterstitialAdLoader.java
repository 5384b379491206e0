/*
 * Starts an interstitial load and suspends the caller until InterstitialAdListener resumes it with
 * the ad or with null. The caller's continuation is intercepted and wrapped in a cancellable one,
 * which is set up before the load begins. Its result() is returned as the outcome of the
 * suspension.
 */
package ads;

import adsdk.LoadRequest;

import android.content.Context;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import continuation.Resumable;

import coroutine.CancellableResumableImpl;

import interstitial.FullScreenAd;

import loaders.AdFetcher;

public final class InterstitialAdLoader implements AdFetcher<FullScreenAd> {
    @Override
    public Object fetch(
            Context context,
            String adUnitId,
            String adSlot,
            Resumable<? super FullScreenAd> continuation
    ) {
        CancellableResumableImpl cancellableContinuation = new CancellableResumableImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.setup();
        LoadRequest.Builder builder = new LoadRequest.Builder();
        FullScreenAd.load(context, adUnitId, new LoadRequest(builder), new InterstitialAdListener(adSlot, adUnitId, cancellableContinuation));
        return cancellableContinuation.result();
    }
}
