/*
 * Dispatches lifecycle events to VpnHelper: ON_CREATE calls bindVpn and ON_DESTROY calls
 * unbindVpn. Each call runs when no MethodCallsLogger is given or the logger approves it, which
 * keeps a method from running twice for one event; calls flagged onAny do nothing.
 */
package com.module.vpncore;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class VpnHelper_LifecycleAdapter implements GeneratedAdapter {
    public final VpnHelper helper;

    public VpnHelper_LifecycleAdapter(VpnHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("bindVpn", 1)) {
                helper.bindVpn();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("unbindVpn", 1))) {
            helper.unbindVpn();
        }
    }
}
