// Stand-in for the OpenVPN engine's receiver of app-restriction changes.
package restrictions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RestrictionsReceiver extends BroadcastReceiver {
    private final AppRestrictionsManager manager;

    public RestrictionsReceiver(AppRestrictionsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Rereads the app restrictions into the given manager's bundle; this stub imports no
        // profiles from them.
        manager.applyRestrictions(context);
    }
}
