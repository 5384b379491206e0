/*
 * Wraps one VpnHelper call in a Runnable so it can be run later, choosing between disconnect and
 * reconnect by the mode fixed at construction.
 */
package app.vpn;

import com.module.vpncore.VpnHelper;

public final class VpnHelperTask implements Runnable {
    public final int mode;
    public final VpnHelper vpnHelper;

    public VpnHelperTask(VpnHelper vpnHelper, int mode) {
        this.mode = mode;
        this.vpnHelper=vpnHelper;
    }

    @Override
    public final void run() {
        // Mode 0 disconnects. Any other value reconnects.
        switch (mode) {
            case 0: {
                vpnHelper.disconnect();
                break;
            }
            default:
                vpnHelper.reconnect();
        }
    }
}
