/*
 * Binds layout_location_info. It looks up the latitude and longitude label and value texts, a
 * WebView and the CardView around it, and keeps the two value texts and the WebView as fields.
 * bind checks the six ids in order and throws, naming the first one not found. The inflate
 * overloads create the view and then defer to bind.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fastvpnfree.proxy.R;

import androidx.viewbinding.ViewBindings;

public final class LocationInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView latValue;

  @NonNull
  public final TextView lngValue;

  @NonNull
  public final WebView webView;

  public LocationInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView latLabel,
      @NonNull TextView latValue, @NonNull TextView lngLabel, @NonNull TextView lngValue,
      @NonNull WebView webView, @NonNull CardView webViewLayout) {
    this.rootView = rootView;
    this.latValue = latValue;
    this.lngValue = lngValue;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the view matching layout params;
    // addView attaches it only when asked, and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.layout_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static LocationInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id naming it, and success returns from inside the block.
    // For example, if latLabel through lngValue are found but webView is not, id is R.id.webView
    // afterwards.
    missingId: {
      id = R.id.latLabel;
      TextView latLabel = ViewBindings.findChildViewById(rootView, id);
      if (latLabel == null) {
        break missingId;
      }

      id = R.id.latValue;
      TextView latValue = ViewBindings.findChildViewById(rootView, id);
      if (latValue == null) {
        break missingId;
      }

      id = R.id.lngLabel;
      TextView lngLabel = ViewBindings.findChildViewById(rootView, id);
      if (lngLabel == null) {
        break missingId;
      }

      id = R.id.lngValue;
      TextView lngValue = ViewBindings.findChildViewById(rootView, id);
      if (lngValue == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView and its CardView container are required children just like the text views;
      // either one missing fails the whole bind.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      CardView webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new LocationInfoBinding((ConstraintLayout) rootView, latLabel, latValue, lngLabel,
          lngValue, webView, webViewLayout);
    }
    // Runs only after a break, turning the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
