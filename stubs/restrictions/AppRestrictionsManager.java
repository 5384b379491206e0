// Stand-in for the OpenVPN engine's managed-configuration handler. It reads the app restrictions;
// the stand-in imports no managed profiles from them.
package restrictions;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

public class AppRestrictionsManager {
    public static AppRestrictionsManager instance;
    public static boolean registered;

    public RestrictionsReceiver receiver;
    public Bundle restrictions = new Bundle();

    public void applyRestrictions(Context context) {
        RestrictionsManager manager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (manager != null) {
            Bundle bundle = manager.getApplicationRestrictions();
            restrictions = bundle != null ? bundle : new Bundle();
        }
    }
}
