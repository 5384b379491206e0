/*
 * Places a banner ad view as the only child of the container's parent ViewGroup and forwards its
 * ad events to the callback. render returns false when there is no holder or parent, or when the
 * parent's first child is already a banner, so an existing banner stays in place.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import adsdk.BannerAdView;
import callback.AdCallback;
import model.AdContainer;
import model.AdItem;
import renderer.AdRenderer;

/** Puts a banner ad into the container's parent view unless a banner is already shown there. */
public final class BannerAdRenderer implements AdRenderer {
    @Override public boolean render(Object ad, Context context, AdContainer holder, AdCallback cb) {
        BannerAdView bannerAd = (BannerAdView) ad;

        ViewGroup vg = holder == null ? null : holder.parent;
        // Only the first child is checked. A parent whose first child is not a banner is cleared
        // and gets the new banner.
        if (vg != null && !(vg.getChildCount() > 0 && vg.getChildAt(0) instanceof BannerAdView)) {
            bannerAd.setAdListener(new AdEventForwarder(cb));
            // Clearing first leaves the banner as the sole child of the parent.
            vg.removeAllViews();
            vg.addView(bannerAd);
            return true;
        } else
            return false;
    }
    @Override public boolean usesContainer() {
        return true;
    }
    // Default Impl
    @Override public boolean renderItem(AdItem item, Context context, AdContainer holder, AdCallback cb) {
        return AdRenderer.DefaultImpls.renderItem(this, item, context, holder, cb);
    }
}
