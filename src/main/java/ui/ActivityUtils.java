package ui;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

public final class ActivityUtils {
    public interface Callback {
        void onResult(boolean granted);
    }

    /**
     * Asks for VPN consent (VpnService.prepare) and reports whether it was given. Registers its
     * launcher under a fresh key, so it may be called after the activity has started.
     */
    public static void requestPermission(FragmentActivity activity, Callback callback) {
        Intent intent = VpnService.prepare(activity);
        if (intent == null) {
            callback.onResult(true);
            return;
        }
        ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("vpn_permission_" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    holder[0].unregister();
                    callback.onResult(result.getResultCode() == Activity.RESULT_OK);
                });
        holder[0].launch(intent);
    }
}
