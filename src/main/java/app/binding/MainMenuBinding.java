/*
 * Binds layout_main_menu and checks six children: the close button, description, premium row,
 * icon, name and the slide menu list. The close button and the RecyclerView are kept as fields.
 * bind looks the children up in a fixed order and throws, naming the first missing id, and both
 * inflate overloads end in bind.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fastvpnfree.proxy.R;

import androidx.viewbinding.ViewBindings;

public final class MainMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeSlide;

  @NonNull
  public final RecyclerView slideMenu;

  public MainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeSlide,
      @NonNull TextView description, @NonNull LinearLayout goPremium, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull RecyclerView slideMenu) {
    this.rootView = rootView;
    this.closeSlide = closeSlide;
    this.slideMenu = slideMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the inflated view suitable layout params without attaching it; addView
    // attaches it afterwards, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id naming it, and success returns from inside the block. For
    // example, if closeSlide and description are found but goPremium is missing, id is
    // R.id.goPremium when the block is left.
    missingId: {
      id = R.id.closeSlide;
      ImageButton closeSlide = ViewBindings.findChildViewById(rootView, id);
      if (closeSlide == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.goPremium;
      LinearLayout goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.slideMenu;
      // The list is checked last, so a layout missing both name and slideMenu reports name.
      RecyclerView slideMenu = ViewBindings.findChildViewById(rootView, id);
      if (slideMenu == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainMenuBinding((ConstraintLayout) rootView, closeSlide, description, goPremium,
          icon, name, slideMenu);
    }
    // getResourceName turns the int id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
