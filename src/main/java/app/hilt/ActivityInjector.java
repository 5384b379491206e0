/*
 * Injection entry point for the server list activity: ContextInjectListener casts the activity's
 * generated component to this interface and calls it once.
 */
package app.hilt;

import com.soldemex.free.ui.vpslist.ServerListActivity;

public interface ActivityInjector
{
    void injectActivity(ServerListActivity activity);
}
