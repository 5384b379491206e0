/*
 * Fills a native ad layout from a NativeAdHolder and swaps it into the container's parent view.
 * The layout is the container's ready view if there is one; otherwise it is inflated from the
 * container's layout id against its parent. With neither, render returns false. Each optional
 * child view found by id (icon, headline, body, media, call to action) is filled and registered
 * with the NativeAdView. A RemoteException while reading an ad field is logged and that field is
 * treated as null. The callback is stored on the holder as its listener.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fastvpnfree.proxy.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads2.MediaContentImpl;
import app.ads2.NativeAdImpl;
import app.ads2.NativeIcon;

import callback.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import common.ErrorLogger;
import model.AdContainer;
import model.AdItem;
import holders.NativeAdHolder;
import nativesdk.NativeAdBase;
import renderer.AdRenderer;

/** Binds a native ad to its layout and puts it into the container's parent view. */
public final class NativeAdRenderer implements AdRenderer {
    @Override public boolean usesContainer() {
        return true;
    }
    @Override public boolean render(Object ad, Context context, AdContainer holder, AdCallback cb) {
        NativeAdHolder adHolder = (NativeAdHolder) ad;

        // Example: a null view, a nonzero layoutId and a set parent give an inflated view that is
        // not yet attached, because attachToRoot is false. A layoutId of 0 with no view gives
        // null.
        View inflatedView = holder == null ? null : holder.view != null ? holder.view :
                holder.layoutId != 0 && holder.parent != null? LayoutInflater.from(holder.parent.getContext()).inflate(holder.layoutId, holder.parent, false) :
                        null;

        if(inflatedView != null){
            // The callback becomes the holder's click listener before binding.
            adHolder.listener = cb;
            ViewGroup vg = holder.parent;

            NativeAdBase nativeAd = adHolder.ad;
            // A holder whose ad was never set fails here with an uninitialized property exception
            // instead of binding an empty layout.
            if (nativeAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
            // The layout's root must be a NativeAdView; any other root type throws a
            // ClassCastException here.
            NativeAdView adView = (NativeAdView) inflatedView;

            ImageView adIconView = adView.findViewById(R.id.icon);
            TextView adHeadlineView = adView.findViewById(R.id.headline);
            MediaView adMediaView = adView.findViewById(R.id.media);
            TextView adBodyView = adView.findViewById(R.id.body);
            TextView adCallToActionView = adView.findViewById(R.id.action);

            if(adIconView!=null) {
                // A missing icon clears the image, but the view is still registered as the icon
                // view.
                NativeIcon icon = ((NativeAdImpl) nativeAd).icon;
                adIconView.setImageDrawable(icon == null ? null : icon.drawable);
                adView.setIconView(adIconView);
            }
            if(adHeadlineView!=null) {
                NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
                String headline;
                try {
                    headline = nativeAdImpl.delegate.getHeadline();
                } catch (RemoteException e) {
                    ErrorLogger.log("", e);
                    headline = null;
                }
                adHeadlineView.setText(headline);
                adView.setHeadlineView(adHeadlineView);
            }

            if(adBodyView!=null) {
                NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
                String body;
                try {
                    body = nativeAdImpl.delegate.getBody();
                } catch (RemoteException e) {
                    ErrorLogger.log("", e);
                    body = null;
                }
                adBodyView.setText(body);
                adView.setBodyView(adBodyView);
            }

            if(adMediaView!=null) {
                NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
                MediaContentImpl mediaContent;
                try {
                    if (nativeAdImpl.delegate.getMediaContent() != null) {
                        mediaContent = new MediaContentImpl(nativeAdImpl.delegate.getMediaContent());
                    } else {
                        mediaContent = null;
                    }
                } catch (RemoteException e) {
                    ErrorLogger.log("", e);
                    mediaContent = null;
                }
                // Without media content, the media view is left untouched and is not registered
                // with the ad view.
                if(mediaContent != null) {
                    adMediaView.setMediaContent(mediaContent);
                    adView.setMediaView(adMediaView);
                }
            }

            if (adCallToActionView!=null) {
                NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
                // This starts as null, so a RemoteException leaves the call-to-action text empty
                // while the view is still registered.
                String callToAction = null;
                try {
                    callToAction = nativeAdImpl.delegate.getCallToAction();
                } catch (RemoteException e) {
                    ErrorLogger.log("", e);
                }
                adCallToActionView.setText(callToAction);
                adView.setCallToActionView(adCallToActionView);
            }

            // This is called after all the asset views are registered, so those registrations are
            // in place when the ad is attached.
            adView.setNativeAd(nativeAd);

            // With a ready view but no parent, the view is bound but placed nowhere, and render
            // still returns true.
            if (vg != null) {
                vg.removeAllViews();
                vg.addView(inflatedView);
            }
            return true;
        }else
            return false;
    }
    // Default Impl
    @Override public boolean renderItem(AdItem item, Context context, AdContainer holder, AdCallback cb) {
        return AdRenderer.DefaultImpls.renderItem(this, item, context, holder, cb);
    }
}
