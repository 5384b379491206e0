/*
 * Ties an overlay launch to a future that should yield an AdOverlayInfoParcel. If no JavaScript
 * engine can be obtained, the future is failed with an error. When f is called, it reads the
 * parcel from the future and launches the overlay in the given context.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzaoo;

import overlay.OverlayLauncher;

import services.AdsContext;

public final class OverlayEngineCallback implements JsEngineUnavailableListener, com.google.android.gms.internal.ads.o8_2 {
    public final com.google.android.gms.internal.ads.h7_2 engineFuture;

    public OverlayEngineCallback(com.google.android.gms.internal.ads.h7_2 future, int mode) {
        switch (mode) {
            case 1:
                this.engineFuture = future;
                return;
            default:
                this.engineFuture = future;
                return;
        }
    }

    @Override
    public void onJsEngineUnavailable() {
        this.engineFuture.b(new zzaoo("Cannot get Javascript Engine"));
    }

    @Override
    public void f(boolean flag, Context context) {
        com.google.android.gms.internal.ads.h7_2 future = this.engineFuture;
        try {
            OverlayLauncher launcher = AdsContext.SERVICES.overlayLauncher;
            // The flag argument plays no part: the launch always passes true.
            OverlayLauncher.launch(context, (AdOverlayInfoParcel) future.get(), true);
        } catch (Exception e) {
            // Failures while opening the overlay are ignored.
        }
    }
}
