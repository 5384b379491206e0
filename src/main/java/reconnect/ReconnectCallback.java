/*
 * Passes the consent result from ActivityUtils.requestPermission on to VpnHelper.reconnect.
 */
package reconnect;

import com.module.vpncore.VpnHelper;

import ui.ActivityUtils;

/**
 * Reconnects once VPN consent is given.
 */
public final class ReconnectCallback implements ActivityUtils.Callback {
    public final VpnHelper helper;

    public ReconnectCallback(VpnHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResult(boolean granted) {
        // If consent is refused, nothing happens and no reconnect is tried.
        if (granted) {
            helper.reconnect();
        }
    }
}
