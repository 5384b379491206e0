// Stand-in for strongSwan's error-state change, run through ListenerNotification.
package com.module.ikev2.logic;

import java.util.concurrent.Callable;

public class ErrorStateUpdate implements Callable<Boolean> {
    private final VpnStateService service;
    private final VpnStateService.ErrorState error;

    public ErrorStateUpdate(VpnStateService service, VpnStateService.ErrorState error) {
        this.service = service;
        this.error = error;
    }

    @Override
    public Boolean call() {
        if (service.errorState == error) {
            return false;
        }
        service.errorState = error;
        return true;
    }
}
