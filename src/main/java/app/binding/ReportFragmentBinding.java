/*
 * Gives typed access to the report screen's views so callers need no id lookups of their own. Both
 * inflate overloads end in bind, which looks up all ten required children by id in a fixed order
 * and builds the binding only when every one is found. The first missing child stops the lookup
 * with an exception naming its resource. getRoot returns the LinearLayout root, ready to serve as
 * a fragment's view.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fastvpnfree.proxy.R;

/**
 * Binds fragment_report: server, duration, traffic, rating bar and ad container.
 */
public final class ReportFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsLayout;

  @NonNull
  public final TextView dataUpload;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout evaluateBar;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView serverHost;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final Toolbar topActionBar;

  @NonNull
  public final TextView traffic;

  /**
   * Stores the views as given and checks nothing, so the non-null guarantee holds only for
   * bindings built through bind.
   */
  public ReportFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsLayout,
      @NonNull TextView dataUpload, @NonNull TextView duration, @NonNull FrameLayout evaluateBar,
      @NonNull ImageView flag, @NonNull RatingBar ratingBar, @NonNull TextView serverHost,
      @NonNull TextView serverName, @NonNull Toolbar topActionBar, @NonNull TextView traffic) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.dataUpload = dataUpload;
    this.duration = duration;
    this.evaluateBar = evaluateBar;
    this.flag = flag;
    this.ratingBar = ratingBar;
    this.serverHost = serverHost;
    this.serverName = serverName;
    this.topActionBar = topActionBar;
    this.traffic = traffic;
  }

  /**
   * Returns the same root instance that bind received, so showing it shows every bound child.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so bind gets the layout root. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    // The view is attached before bind runs, so if a lookup fails, the exception is thrown with
    // the view already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ReportFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still naming the missing view and skips the
    // construction. For example, if serverHost is absent, the checks from adsLayout to ratingBar
    // pass, id becomes R.id.serverHost, and control lands on the resource-name lookup below.
    missingId: {
      // findChildViewById searches only beneath rootView, not rootView itself, and returns null
      // when no child has the id.
      id = R.id.adsLayout;
      FrameLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.dataUpload;
      TextView dataUpload = ViewBindings.findChildViewById(rootView, id);
      if (dataUpload == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.evaluateBar;
      FrameLayout evaluateBar = ViewBindings.findChildViewById(rootView, id);
      if (evaluateBar == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // If a view with the id exists but is of another class, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.serverHost;
      TextView serverHost = ViewBindings.findChildViewById(rootView, id);
      if (serverHost == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.topActionBar;
      Toolbar topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      id = R.id.traffic;
      TextView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ReportFragmentBinding((LinearLayout) rootView, adsLayout, dataUpload, duration,
          evaluateBar, flag, ratingBar, serverHost, serverName, topActionBar, traffic);
    }
    // getResourceName gives the package-qualified name of the id, such as package:id/traffic, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so inflate and bind declare no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
