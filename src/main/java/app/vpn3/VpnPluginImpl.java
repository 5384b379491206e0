/*
 * Factory entry point that hands out VpnServiceController instances and does the one-time setup.
 * init binds a VpnStatusClient to OpenVPNStatusService using the application context and its cache
 * directory. It then creates the shared AppRestrictionsManager and registers its receiver for
 * application-restriction changes.
 */
package app.vpn3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.module.openvpn.core.OpenVPNStatusService;
import com.module.openvpn.core.VpnStatusClient;
import com.module.vpncore.base.VPN;

import java.util.Objects;

import factory.VpnFactory;
import profiles.Constants;
import restrictions.AppRestrictionsManager;
import restrictions.RestrictionsReceiver;

public class VpnPluginImpl implements VpnFactory {
    @Override
    public VPN createVpn() {
        return new VpnServiceController();
    }

    @Override
    public void init(Context context) {
        // Touches Constants so the class is loaded
        byte[] data = Constants.data;

        VpnStatusClient client = new VpnStatusClient();

        Context ctx = context.getApplicationContext();

        Intent stintent = new Intent(ctx, OpenVPNStatusService.class);
        stintent.setAction("com.module.openvpn.START_SERVICE");

        client.statusFile = ctx.getCacheDir();

        ctx.bindService(stintent, client.serviceConnection, Context.BIND_AUTO_CREATE);
        client.context = ctx;

        // Creates the shared manager on first use; later init calls reuse it.
        if (AppRestrictionsManager.instance == null) {
            AppRestrictionsManager.instance = new AppRestrictionsManager();
        }
        AppRestrictionsManager manager = AppRestrictionsManager.instance;

        Objects.requireNonNull(manager);
        // The static registered flag keeps repeated init calls from registering a second receiver
        // or reapplying restrictions; the receiver is registered on the context passed in, not the
        // application context.
        if (!AppRestrictionsManager.registered) {
            AppRestrictionsManager.registered = true;
            IntentFilter restFilter = new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED);
            manager.receiver = new RestrictionsReceiver(manager);
            context.registerReceiver(manager.receiver, restFilter);
            // Applies the current restrictions right away, since the receiver only reacts to later
            // change broadcasts.
            manager.applyRestrictions(context);
        }


    }
}
