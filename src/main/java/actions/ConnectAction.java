package actions;

import app.vpn3.VpnServiceController;

/**
 * Queued by VpnServiceController.stop until the engine service is bound; runs the
 * stop again.
 */
public final class ConnectAction implements Runnable {
    public final VpnServiceController controller;

    public ConnectAction(VpnServiceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.stop();
    }
}
