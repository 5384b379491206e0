/*
 * A single click listener class that serves the server list fragment, picking its action from a
 * type code fixed at construction. Type 0 makes the same onNavigateUp(true) call as the back-press
 * callback.
 */
package app.hilt;

import android.view.View;

import com.soldemex.free.ui.vpslist.ServerListFragment;

public final class BackNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final ServerListFragment fragment;

    @Override
    public final void onClick(View view) {
        // type 0 navigates up, any other type reloads the list
        switch (this.type) {
            case 0: {
                this.fragment.onNavigateUp(true);
                return;
            }
            default: {
                this.fragment.onServerSelected(null, null);
                return;
            }
        }
    }

    /**
     * The caller chooses type. Only 0 is singled out, so every other value behaves the same.
     */
    public BackNavigationClickListener(ServerListFragment serverListFragment, int type) {
        this.type = type;
        this.fragment = serverListFragment;
    }
}
