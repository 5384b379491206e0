/*
 * Inflates or wraps the fragment_location layout and looks up its views by id into final fields,
 * failing at once when any is missing. inflate always inflates without attaching, then adds the
 * root to the parent if asked, and hands the root to bind. bind checks ids in a fixed order and
 * builds nested bindings for the two included sections as it reaches them. The first missing id
 * ends the lookup and is reported by its resource name.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fastvpnfree.proxy.R;

/**
 * Binds fragment_location. locationDetail and locationView are bound through
 * LocationDetailBinding and LocationInfoBinding.
 */
public final class LocationFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsLayout;

  @NonNull
  public final ImageView country;

  @NonNull
  public final TextView ip;

  @NonNull
  public final LottieAnimationView loadingAnim;

  /**
   * A binding for the included section, not a raw view; its inner views are reached through it.
   */
  @NonNull
  public final LocationDetailBinding locationDetail;

  @NonNull
  public final LocationInfoBinding locationView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given without any lookup or null check; bind is what finds and checks
   * them.
   */
  public LocationFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsLayout,
      @NonNull ImageView country, @NonNull TextView ip, @NonNull LottieAnimationView loadingAnim,
      @NonNull LocationDetailBinding locationDetail, @NonNull LocationInfoBinding locationView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.country = country;
    this.ip = ip;
    this.loadingAnim = loadingAnim;
    this.locationDetail = locationDetail;
    this.locationView = locationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so bind gets the layout root. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static LocationFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw below; only a full set of views
    // returns from inside it.
    missingId: {
      id = R.id.adsLayout;
      FrameLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.loadingAnim;
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.locationDetail;
      View locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }
      // This nested bind runs before locationView is looked up, so a view missing inside
      // locationDetail throws here, naming that inner id.
      LocationDetailBinding binding_locationDetail = LocationDetailBinding.bind(locationDetail);

      id = R.id.locationView;
      View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }
      // Likewise, an inner failure of locationView is reported before toolbar is checked.
      LocationInfoBinding binding_locationView = LocationInfoBinding.bind(locationView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LocationFragmentBinding((LinearLayout) rootView, adsLayout, country, ip,
          loadingAnim, binding_locationDetail, binding_locationView, toolbar);
    }
    // getResourceName gives the full resource name, so a missing ip view yields a message ending
    // in :id/ip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
