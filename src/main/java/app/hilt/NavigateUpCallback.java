/*
 * Back-press callback that sends the system back action to the server list fragment's up
 * navigation.
 */
package app.hilt;

import androidx.activity.OnBackPressedCallback;

import com.soldemex.free.ui.vpslist.ServerListFragment;

import java.util.Objects;

public final class NavigateUpCallback extends OnBackPressedCallback
{
    public final ServerListFragment fragment;

    @Override
    public void handleOnBackPressed() {
        ServerListFragment fragment = this.fragment;
        // A null fragment fails fast with a NullPointerException on the first back press.
        Objects.requireNonNull(fragment);
        fragment.onNavigateUp(true);
    }

    public NavigateUpCallback(ServerListFragment fragment) {
        // Passing true creates the callback enabled, so it intercepts back presses as soon as it
        // is added to a dispatcher.
        super(true);
        this.fragment = fragment;
    }
}
