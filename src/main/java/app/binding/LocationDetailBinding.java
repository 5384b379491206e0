/*
 * Binds layout_location_detail, a ConstraintLayout whose nine children (four value texts, four
 * label texts and a Flow helper) must all be present before a binding is made. The root and the
 * city, readme, region and timezone texts are kept as fields for callers to fill in. bind checks
 * the children in a fixed order and throws on the first id it cannot find, and both inflate
 * overloads end there.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fastvpnfree.proxy.R;

import androidx.viewbinding.ViewBindings;

public final class LocationDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView readme;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView timezone;

  /**
   * Of the ten arguments, only the root and the four value texts become fields; bind supplies
   * every argument after checking that it is non-null.
   */
  public LocationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull TextView cityLabel, @NonNull Flow labels, @NonNull TextView readme,
      @NonNull TextView readmeLabel, @NonNull TextView region, @NonNull TextView regionLabel,
      @NonNull TextView timezone, @NonNull TextView timezoneLabel) {
    this.rootView = rootView;
    this.city = city;
    this.readme = readme;
    this.region = region;
    this.timezone = timezone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; addView attaches it
    // afterwards, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static LocationDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still naming that child, and a full success returns
    // from inside the block. For example, if every view up to readme is found but readmeLabel is
    // missing, id holds R.id.readmeLabel when the block is left.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLabel;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.labels;
      // The Flow is a ConstraintLayout helper, yet it is fetched like the other children, and a
      // missing one fails the bind in the same way.
      Flow labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.readme;
      TextView readme = ViewBindings.findChildViewById(rootView, id);
      if (readme == null) {
        break missingId;
      }

      id = R.id.readmeLabel;
      TextView readmeLabel = ViewBindings.findChildViewById(rootView, id);
      if (readmeLabel == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.regionLabel;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.timezoneLabel;
      TextView timezoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLabel == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LocationDetailBinding((ConstraintLayout) rootView, city, cityLabel, labels, readme,
          readmeLabel, region, regionLabel, timezone, timezoneLabel);
    }
    // The id is turned into its package:type/entry name so the message shows which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
