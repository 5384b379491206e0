/*
 * Runs member injection for the server list activity the first time its context becomes available,
 * using the owner's lazily built component.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldemex.free.ui.vpslist.ServerListActivity;

public class ContextInjectListener implements OnContextAvailableListener
{
    public final HiltActivityBase owner;

    @Override
    public void onContextAvailable(final Context context) {
        HiltActivityBase activity = owner;
        // The flag is set before injecting, so a repeated callback does nothing. The cast requires
        // the owner to be a ServerListActivity; any other subclass fails with a
        // ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector)activity.generatedComponent()).injectActivity((ServerListActivity) activity);
        }
    }

    public ContextInjectListener(HiltActivityBase owner)
    {
        this.owner = owner;
    }
}
