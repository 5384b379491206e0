/*
 * Inflates fragment_server_list and checks its five required children in a single step. Here the
 * lookups sit inside inflate itself, so the class has no bind for wrapping a view that was
 * inflated elsewhere. fastServer becomes a nested ServerInfoBinding, so that row's own children
 * are checked before the refresh layout, list, tag and toolbar. The root must be a
 * FitSystemConstraintLayout.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soldemex.free.widget.FitSystemConstraintLayout;
import com.fastvpnfree.proxy.R;

import androidx.viewbinding.ViewBindings;

public final class ServerListBinding implements ViewBinding {
  @NonNull
  public final FitSystemConstraintLayout rootView;

  @NonNull
  public final ServerInfoBinding fastServer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView serverList;

  @NonNull
  public final Toolbar toolbar;

  public ServerListBinding(@NonNull FitSystemConstraintLayout rootView,
      @NonNull ServerInfoBinding fastServer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView serverList, @NonNull TextView tagQualityServer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fastServer = fastServer;
    this.refreshLayout = refreshLayout;
    this.serverList = serverList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attaching, the root is added before the lookups
    // below, so it is already in parent if a lookup then throws; attaching also needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id naming that child, and success returns from inside the
    // block. For example, if fastServer, refreshLayout and serverList are found but
    // tagQualityServer is not, id is R.id.tagQualityServer when the block is left.
    missingId: {
      View fastServer;
      id = R.id.fastServer;
      fastServer = ViewBindings.findChildViewById(root, id);
      if (fastServer == null) {
        break missingId;
      }
      // A child missing inside fastServer makes this nested bind throw with that child's id,
      // before refreshLayout is ever looked up. fastServer must also be a ConstraintLayout.
      ServerInfoBinding binding_fastServer = ServerInfoBinding.bind(fastServer);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.serverList;
      RecyclerView serverList = ViewBindings.findChildViewById(root, id);
      if (serverList == null) {
        break missingId;
      }

      id = R.id.tagQualityServer;
      TextView tagQualityServer = ViewBindings.findChildViewById(root, id);
      if (tagQualityServer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The inflated root must be a FitSystemConstraintLayout, or this cast throws
      // ClassCastException.
      return new ServerListBinding((FitSystemConstraintLayout) root, binding_fastServer,
          refreshLayout, serverList, tagQualityServer, toolbar);
    }
    // The id is turned into its resource name so the message names the missing child.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
