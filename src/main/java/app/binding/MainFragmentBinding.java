package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.free.widget.SlideSideLayout;
import com.fastvpnfree.proxy.R;

/**
 * Binds fragment_main. The root is the SlideSideLayout (contentLayout); it holds the slide menu
 * (slideLayout, bound through MainMenuBinding) and the home card (mainLayout, bound through
 * LayoutMainBinding).
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final SlideSideLayout rootView;

  @NonNull
  public final SlideSideLayout contentLayout;

  @NonNull
  public final LayoutMainBinding mainLayout;

  @NonNull
  public final MainMenuBinding slideLayout;

  public MainFragmentBinding(@NonNull SlideSideLayout rootView,
      @NonNull SlideSideLayout contentLayout, @NonNull LayoutMainBinding mainLayout,
      @NonNull MainMenuBinding slideLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so bind gets the layout root. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // contentLayout is the root itself, not a lookup.
      SlideSideLayout contentLayout = (SlideSideLayout) rootView;

      id = R.id.mainLayout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      LayoutMainBinding binding_mainLayout = LayoutMainBinding.bind(mainLayout);

      id = R.id.slideLayout;
      View slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }
      MainMenuBinding binding_slideLayout = MainMenuBinding.bind(slideLayout);

      // Throws ClassCastException if the layout root is not a SlideSideLayout.
      return new MainFragmentBinding((SlideSideLayout) rootView, contentLayout, binding_mainLayout,
          binding_slideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
