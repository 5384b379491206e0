// Stand-in for strongSwan's CharonVpnService: its DISCONNECT action ends the running tunnel.
package com.module.ikev2.logic;

import android.content.Intent;
import android.net.VpnService;

public class CharonVpnService extends VpnService {
    public static final String DISCONNECT_ACTION = "com.module.android.CharonVpnService.DISCONNECT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnStateService state = VpnStateService.running;
        // No other intent starts anything here, where strongSwan's service connects the profile it
        // is given.
        if (intent != null && DISCONNECT_ACTION.equals(intent.getAction()) && state != null) {
            state.disconnect();
        }
        return START_NOT_STICKY;
    }
}
