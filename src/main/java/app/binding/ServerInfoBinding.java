/*
 * Binds item_server_info, a ConstraintLayout row with six required children. It keeps the country
 * icon, fold icon, name, ping text and selected marker as fields. bind is public, and
 * ServerListBinding also calls it for the fastServer view found inside fragment_server_list, so
 * the same checks run for a standalone row and for that embedded one. A missing child throws,
 * naming the first absent id.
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

public final class ServerInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final ImageView foldIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pingInfo;

  @NonNull
  public final ImageView selected;

  public ServerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView basic,
      @NonNull ImageView countryIcon, @NonNull ImageView foldIcon, @NonNull TextView name,
      @NonNull TextView pingInfo, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.countryIcon = countryIcon;
    this.foldIcon = foldIcon;
    this.name = name;
    this.pingInfo = pingInfo;
    this.selected = selected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView attaches the row when asked, and it needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.item_server_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ServerInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id naming that child, and success returns from inside the
    // block. For example, if basic, countryIcon and foldIcon are found but name is not, id holds
    // R.id.name afterwards.
    missingId: {
      id = R.id.basic;
      TextView basic = ViewBindings.findChildViewById(rootView, id);
      if (basic == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.foldIcon;
      ImageView foldIcon = ViewBindings.findChildViewById(rootView, id);
      if (foldIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pingInfo;
      TextView pingInfo = ViewBindings.findChildViewById(rootView, id);
      if (pingInfo == null) {
        break missingId;
      }

      // The selected marker is checked last, so a row missing both pingInfo and selected reports
      // pingInfo.
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout; this also applies to fastServer when this
      // method is called from ServerListBinding.
      return new ServerInfoBinding((ConstraintLayout) rootView, basic, countryIcon, foldIcon, name,
          pingInfo, selected);
    }
    // Reached only through a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
