/*
 * Wraps a view tree inflated from layout_current_country, making sure its three required children
 * exist and exposing the icon and name views as fields. Both inflate overloads end in bind, which
 * looks the children up by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fastvpnfree.proxy.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds layout_current_country, either on its own or through bind on the current_country view
 * found inside layout_main by LayoutMainBinding.
 */
public final class CurrentCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView countryName;

  public CurrentCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countryIcon, @NonNull TextView countryName,
      @NonNull ImageView countryNext) {
    this.rootView = rootView;
    this.countryIcon = countryIcon;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without adding the view yet. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_current_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static CurrentCountryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup, so the code after
    // the block runs only on failure; success returns from inside it. For example, if country_icon
    // and country_name are found but country_next is not, id holds R.id.country_next and the
    // message names that entry.
    missingId: {
      id = R.id.country_icon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.country_next;
      ImageView countryNext = ViewBindings.findChildViewById(rootView, id);
      if (countryNext == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CurrentCountryBinding((ConstraintLayout) rootView, countryIcon, countryName,
          countryNext);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
