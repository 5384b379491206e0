/*
 * Shows a full screen ad on top of an Activity and reports how the showing ended through the given
 * callback. It places nothing into a container, which is why usesContainer returns false.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import callback.AdCallback;
import fullscreen.FullScreenAd;
import model.AdContainer;
import model.AdItem;
import renderer.AdRenderer;

/** Shows a full screen ad; needs an Activity context. */
public final class AppOpenAdRenderer implements AdRenderer {
    @Override public boolean usesContainer() {
        return false;
    }
    @Override public boolean render(Object ad, Context context, AdContainer holder, AdCallback cb) {
        FullScreenAd appOpenAd = (FullScreenAd) ad;

        // Showing needs an Activity. With any other Context, render returns false without
        // attaching a listener or showing anything.
        if(context instanceof Activity){
            // The listener is attached before show, so the completion or failure of this showing
            // reaches cb.
            appOpenAd.setContentListener(new InterstitialCallbackForwarder(cb));
            appOpenAd.show((Activity) context);
            return true;
        } else
            return false;
    }
    // Default Impl
    @Override public boolean renderItem(AdItem item, Context context, AdContainer holder, AdCallback cb) {
        return AdRenderer.DefaultImpls.renderItem(this, item, context, holder, cb);
    }
}
