/*
 * Binds the layout_main tree, whose root is a CardView, and exposes the ads container, the mode
 * view, the status text, the toolbar, the VPN button and a nested CurrentCountryBinding. The
 * nested binding is built by handing the current_country view to CurrentCountryBinding.bind. That
 * subtree therefore runs its own checks, with its own error message, partway through this class's
 * lookup order. Inflate only creates the view and optionally attaches it; every lookup and check
 * happens in bind.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldemex.free.widget.ConnectModeView;
import com.soldemex.free.widget.MainBackgroundView;
import com.soldemex.free.widget.VpnButton;
import com.fastvpnfree.proxy.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout adsLayout;

  @NonNull
  public final ConnectModeView connectMode;

  @NonNull
  public final TextView connectStatus;

  /**
   * Built from the current_country child instead of being stored as a plain view, so its fields
   * reach straight into that subtree.
   */
  @NonNull
  public final CurrentCountryBinding currentCountry;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VpnButton vpnButton;

  public LayoutMainBinding(@NonNull CardView rootView, @NonNull FrameLayout adsLayout,
      @NonNull CardView currentSelectContainer, @NonNull TextView connectStatus,
      @NonNull CurrentCountryBinding currentCountry, @NonNull MainBackgroundView mainBg,
      @NonNull ConnectModeView connectMode, @NonNull Toolbar toolbar, @NonNull VpnButton vpnButton) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.connectMode = connectMode;
    this.connectStatus = connectStatus;
    this.currentCountry = currentCountry;
    this.toolbar = toolbar;
    this.vpnButton = vpnButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; addView does the
    // actual attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup leaves this block with id naming that child, and success returns from
    // inside it. For example, if adsLayout and connectStatus are found but current_country is
    // missing, id is R.id.current_country when the block is left.
    missingId: {
      id = R.id.adsLayout;
      FrameLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // This is not a lookup: it is the root itself cast to CardView, so the same object reaches
      // the constructor twice, as rootView and as this argument.
      CardView currentSelectContainer = (CardView) rootView;

      id = R.id.connectStatus;
      TextView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.current_country;
      View currentCountry = ViewBindings.findChildViewById(rootView, id);
      if (currentCountry == null) {
        break missingId;
      }
      // If a child inside current_country is absent, this nested bind throws with that child's id
      // before mainBg, mode, toolbar or vpnButton are checked. It also requires current_country to
      // be a ConstraintLayout.
      CurrentCountryBinding binding_currentCountry = CurrentCountryBinding.bind(currentCountry);

      id = R.id.mainBg;
      MainBackgroundView mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      // The view found under R.id.mode becomes the connectMode field.
      id = R.id.mode;
      ConnectModeView connectMode = ViewBindings.findChildViewById(rootView, id);
      if (connectMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpnButton;
      VpnButton vpnButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnButton == null) {
        break missingId;
      }

      return new LayoutMainBinding((CardView) rootView, adsLayout, currentSelectContainer, connectStatus,
          binding_currentCountry, mainBg, connectMode, toolbar, vpnButton);
    }
    // Reached only through a break, with id naming the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
