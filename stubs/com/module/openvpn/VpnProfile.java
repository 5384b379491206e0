// Stand-in for the OpenVPN engine's profile (com.module.openvpn.VpnProfile): name, connections,
// UUID and the intent that starts OpenVPNService with it.
package com.module.openvpn;

import android.content.Context;
import android.content.Intent;

import com.module.openvpn.core.Connection;
import com.module.openvpn.core.OpenVPNService;

import java.util.UUID;

public class VpnProfile {
    public static final String EXTRA_PROFILE_UUID = "com.module.openvpn.profileUUID";

    public String mName;
    public Connection[] mConnections = new Connection[0];
    private final UUID uuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Intent getStartServiceIntent(Context context) {
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.putExtra(EXTRA_PROFILE_UUID, uuid.toString());
        return intent;
    }
}
