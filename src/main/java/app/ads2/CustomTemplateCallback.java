/*
 * Receives a click on a named asset of a custom template ad and forwards it to the app's listener
 * held by the loader. The remote ad is converted through NativeTemplateLoader.convert. Only a
 * TemplateAdImpl result is passed on, with its nativeAd and the asset name; any other type just
 * logs an error.
 */
package app.ads2;

import android.os.RemoteException;

import holder.AdHolder;

import java.util.Objects;

import logging.ResultKt;

import nativead.CustomTemplateAd;

public final class CustomTemplateCallback extends com.google.android.gms.internal.ads.i2_2 {
    public final NativeTemplateLoader adLoader;

    public CustomTemplateCallback(NativeTemplateLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void t0(com.google.android.gms.internal.ads.c2_2 remoteAd, String assetName) {
        NativeTemplateLoader loader = this.adLoader;
        CustomTemplateAd.ClickListener listener = loader.listener;
        // Without a listener nothing is converted or reported.
        if (listener == null) {
            return;
        }
        CustomTemplateAd ad = NativeTemplateLoader.convert(loader, remoteAd);
        com.google.android.gms.internal.ads.cc_2 handler = (com.google.android.gms.internal.ads.cc_2) ((AdHolder) listener).onEvent;
        Objects.requireNonNull(handler);
        if (ad instanceof TemplateAdImpl) {
            try {
                ((com.google.android.gms.internal.ads.f4_2) handler.p).T0(((TemplateAdImpl) ad).nativeAd, assetName);
            } catch (RemoteException e) {
                ResultKt.logException("#007 Could not call remote method.", e);
            }
        } else {
            ResultKt.error("Unexpected native custom template ad type.");
        }
    }

}
