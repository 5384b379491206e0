/*
 * Routes refresh requests from the toolbar menu and from the swipe-to-refresh gesture into the
 * server list fragment.
 */
package app.hilt;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldemex.free.ui.vpslist.ServerListFragment;
import com.fastvpnfree.proxy.R;

/**
 * Handles both the toolbar refresh item and the swipe gesture, so both paths end in
 * onRefresh.
 */
public final class RefreshMenuListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final ServerListFragment fragment;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        // Returns true only for the refresh item, so clicks on any other item are reported as not
        // handled and left to other handling.
        if (menuItem.getItemId() == R.id.refresh) {
            this.fragment.onRefresh();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onRefresh() {
        this.fragment.onRefresh();
    }

    public RefreshMenuListener(ServerListFragment serverListFragment, int type) {
        this.fragment = serverListFragment;
    }
}
