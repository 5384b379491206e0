/*
 * Stands in for the system around the VPN services in Robolectric tests. The constructor resets
 * the shared state manager and makes each service reachable by bindService with a fixed binder. It
 * then reruns the startup that registers the engines and keeps the bound status service for tests.
 * await drives the main looper and hands started intents to the same service instances, and close
 * destroys each instance and resets the state. A test creates one host, awaits its conditions and
 * closes the host before the next test.
 */
package com.module.vpncore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.module.ikev2.logic.VpnStateService;
import com.module.openvpn.core.OpenVPNService;
import com.module.openvpn.core.OpenVPNStatusService;
import com.module.vpncore.base.VPN.VPNState;
import com.soldemex.free.startup.VpnInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.vpn.CallbackQueue;
import app.vpn.VpnRegistry;
import app.vpn.VpnStateManager;

/**
 * Plays the system's part for the VPN services: both engines are registered as the manifest's
 * startup registers them, bound services get their binders and started services their intents.
 */
public final class VpnHost implements AutoCloseable {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds each created service by class, so started intents reach the instance that already
     * serves binds and close destroys each one once.
     */
    private final Map<Class<? extends Service>, Service> services = new HashMap<>();
    public final VpnStatusService service;

    public VpnHost() {
        VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
        // The manager is a process-wide singleton; without this reset, a state left by an earlier
        // test would carry over.
        manager.state = VPNState.NOT_CONNECTED;
        manager.vpnName = null;
        bindable(OpenVPNStatusService.class, new Intent(app, OpenVPNStatusService.class).setAction(OpenVPNService.START_SERVICE));
        bindable(OpenVPNService.class, new Intent(app, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE));
        bindable(VpnStateService.class, new Intent(app, VpnStateService.class));
        // a new process: the startup runs again
        VpnRegistry.factories.clear();
        CallbackQueue.initialized = false;
        new VpnInitializer().create(app);
        service = (VpnStatusService) bindable(VpnStatusService.class, new Intent(app, VpnStatusService.class));
    }

    private Service bindable(Class<? extends Service> cls, Intent intent) {
        Service s = Robolectric.setupService(cls);
        services.put(cls, s);
        // Binds that use this intent get this component and the binder this instance returns from
        // onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), s.onBind(intent));
        return s;
    }

    /** Runs the main looper and hands started services their intents until the condition holds. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                try {
                    Class<? extends Service> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                    // A service class not seen yet is set up on demand; the start id passed is
                    // always 1.
                    services.computeIfAbsent(cls, Robolectric::setupService).onStartCommand(started, 0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        for (Service s : services.values()) {
            s.onDestroy();
        }
        VpnStateManager.Holder.INSTANCE.setState(VPNState.NOT_CONNECTED);
        // Runs the work that setting the state posted to the main looper, before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
