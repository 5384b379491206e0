package state;

import com.module.vpncore.VpnStatusService;
import com.module.vpncore.base.VPN;

/**
 * Posted by VpnStatusService.setState: shows the new state in the notification.
 */
public final class StateRunnable implements Runnable {
    public final VpnStatusService service;
    public final VPN.VPNState state;

    public StateRunnable(VpnStatusService service, VPN.VPNState state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public void run() {
        service.buildNotification(state);
    }
}
