/*
 * Loads a native ad and suspends the caller until one of two listeners resumes it. fetch creates a
 * shared NativeAdHolder and wraps the continuation in a SafeResumable. It registers a loaded
 * listener and a failure listener on a builder obtained through the client registry, then builds a
 * NativeLoader and sends a request. Errors while registering listeners are only logged. A failure
 * to build falls back to a loader over a placeholder service, and a failure to send resumes with
 * null at once.
 */
package ads;

import adclient.ClientRegistry;
import adclient.ListenerAdapter;
import adclient.NativeLoadedAdapter;
import adclient.NativeLoaderCall;
import adclient.NativeRequest;
import adclient.RequestBuilder;
import adclient.RequestConverter;
import adclient.StubFactory;

import adsdk.NativeLoader;

import android.content.Context;
import android.os.RemoteException;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.n_2;
import com.google.android.gms.internal.ads.w3_2;

import continuation.Resumable;
import continuation.SafeResumable;

import holders.NativeAdHolder;

import java.util.Objects;

import loaders.AdFetcher;

import util.AppLog;

public final class NativeAdLoader implements AdFetcher<NativeAdHolder> {

    @Override
    public Object fetch(
            Context context,
            String adUnitId,
            String adSlot,
            Resumable<? super NativeAdHolder> continuation
    ) {
        SafeResumable safeContinuation = new SafeResumable<>(IntrinsicsKt.intercepted(continuation));
        NativeAdHolder nativeAdWrapper = new NativeAdHolder();
        // Both listeners share this holder and continuation, so either callback completes the same
        // call.
        NativeAdFailedListener failedListener = new NativeAdFailedListener(nativeAdWrapper, adSlot, adUnitId, safeContinuation);

        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
        ClientRegistry client = ClientRegistry.INSTANCE;
        StubFactory factory = client.factory;
        w3_2 options = new w3_2();
        Objects.requireNonNull(factory);
        NativeLoaderCall item = new NativeLoaderCall(factory, context, adUnitId, options);
        n_2 loaderBuilder = (n_2) item.create(context, false);
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(adSlot, adUnitId, nativeAdWrapper, safeContinuation);
        try {
            // If registering the loaded listener fails, only a warning is logged and the load goes
            // ahead without it.
            loaderBuilder.Q2(new NativeLoadedAdapter(loadedListener));
        } catch (RemoteException e) {
            AppLog.warn("Failed to add google native ad listener", e);
        }
        try {
            loaderBuilder.E1(new ListenerAdapter(failedListener));
        } catch (RemoteException e) {
            AppLog.warn("Failed to set AdListener.", e);
        }

        NativeLoader adLoader;
        try {
            adLoader = new NativeLoader(context, loaderBuilder.b(), RequestConverter.INSTANCE);
        } catch (RemoteException e) {
            AppLog.severe("Failed to build AdLoader.", e);
            // The fallback loader lets the method continue, and the request is still sent through
            // it.
            adLoader = new NativeLoader(context, new b1_2(new c1_2()), RequestConverter.INSTANCE);
        }
        RequestBuilder builder = new RequestBuilder();
        builder.deviceIds.add("YOUR_TEST_DEVICE_ID");
        NativeRequest request = new NativeRequest(builder);
        try {
            adLoader.service.X(adLoader.converter.convert(adLoader.context, request));
        } catch (RemoteException e) {
            AppLog.severe("Failed to load ad.", e);
            // Resumes with null so the caller is not left waiting on a request that was never
            // sent.
            safeContinuation.resume(null);
        }
        return safeContinuation.result();
    }
}
