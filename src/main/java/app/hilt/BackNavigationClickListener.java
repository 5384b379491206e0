package app.hilt;

import android.view.View;

import com.soldemex.free.ui.vpslist.ServerListFragment;
import com.soldemex.free.ui.vpslist.ServerListFragment$onNavigateUp$1;

import kotlinx.coroutines.BuildersKt;

import util.Scopes;

/**
 * Shared by two buttons of the server list. The type given to the constructor picks the action.
 */
public final class BackNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final ServerListFragment fragment;

    @Override
    public final void onClick(View view) {
        // type 0 navigates up, any other type reloads the list
        switch (this.type) {
            case 0: {
                // mask 3: default context and start mode
                BuildersKt.launch$default(Scopes.lifecycleScope(this.fragment), null, null, new ServerListFragment$onNavigateUp$1(true, this.fragment, null), 3, null);
                return;
            }
            default: {
                this.fragment.loadServers(null, null);
                return;
            }
        }
    }

    public BackNavigationClickListener(ServerListFragment serverListFragment, int type) {
        this.type = type;
        this.fragment = serverListFragment;
    }
}
