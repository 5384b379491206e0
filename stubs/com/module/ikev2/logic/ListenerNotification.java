// Stand-in for strongSwan's posted state change: applies the change and, if it changed
// anything, tells every listener of the service.
package com.module.ikev2.logic;

import java.util.concurrent.Callable;

public class ListenerNotification implements Runnable {
    private final VpnStateService service;
    private final Callable<Boolean> change;

    public ListenerNotification(VpnStateService service, Callable<Boolean> change) {
        this.service = service;
        this.change = change;
    }

    @Override
    public void run() {
        boolean changed;
        try {
            changed = change.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (changed) {
            for (VpnStateService.VpnStateListener listener : service.listeners) {
                listener.onStateChanged();
            }
        }
    }
}
