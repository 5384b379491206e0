package app.hilt;

import androidx.activity.OnBackPressedCallback;

import com.soldemex.free.ui.vpslist.ServerListFragment;
import com.soldemex.free.ui.vpslist.ServerListFragment$onNavigateUp$1;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;

import util.Scopes;

/**
 * Sends the system back press to the same navigate-up coroutine that the up button starts.
 */
public final class NavigateUpCallback extends OnBackPressedCallback
{
    public final ServerListFragment fragment;

    @Override
    public void handleOnBackPressed() {
        ServerListFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        BuildersKt.launch$default(Scopes.lifecycleScope(fragment), null, null, new ServerListFragment$onNavigateUp$1(true, fragment, null), 3, null);
    }

    public NavigateUpCallback(ServerListFragment fragment) {
        // Enabled from construction, so it takes back presses as soon as it is registered.
        super(true);
        this.fragment = fragment;
    }
}
