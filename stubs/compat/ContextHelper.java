// Stand-in for androidx core's ContextCompat internals (the API 24 and API 26 helpers, which
// androidx keeps non-public).
package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ContextHelper {
    public static final class Api24 {
        /** The device-protected storage view of the context. */
        public static Context convert(Context context) {
            return context.createDeviceProtectedStorageContext();
        }
    }

    public static final class Api26 {
        public static ComponentName startForegroundService(Context context, Intent intent) {
            return context.startForegroundService(intent);
        }
    }
}
