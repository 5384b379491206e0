/*
 * Drives an IKEv2 VPN through the VPN interface by binding to VpnStateService via the attached
 * statusService, then turning the configured ProfileInfo list into VpnProfile entries in
 * ProfileQueue before asking the state service to connect. Disconnecting clears the error state
 * and sends a disconnect intent to CharonVpnService. When start or stop runs before the binding
 * exists, it sets a pending flag and binds, and onServiceConnected replays the call. State changes
 * are mapped to VPNState and forwarded to statusService, and they also start or halt the
 * TrafficMonitor polling whose figures return through onStatsUpdated.
 */
package app.vpn2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.IBinder;

import com.module.ikev2.data.VpnProfile;
import com.module.ikev2.data.VpnType;
import com.module.ikev2.logic.CharonVpnService;
import com.module.ikev2.logic.ErrorStateUpdate;
import com.module.ikev2.logic.ListenerNotification;
import com.module.ikev2.logic.VpnStateService;
import com.module.vpncore.VpnStatusService;
import com.module.vpncore.base.VPN;
import credentials.VpnCredentials;
import traffic.TrafficMonitor;
import model.ProfileInfo;
import vpnprofiles.ProfileQueue;

import java.util.ArrayList;
import java.util.List;

public class VpnController implements VPN, VpnStateService.VpnStateListener, TrafficMonitor.StatsListener {

    /**
     * Has to be set through attach before start, stop or release, since it is the context used for
     * binding and it receives state and statistics.
     */
    public VpnStatusService statusService;
    /**
     * Stays null until the binding completes and becomes null again after release; while it is
     * null, start and stop take their bind-and-defer path.
     */
    public VpnStateService stateService;
    public List<ProfileInfo> profiles;
    public final TrafficMonitor listenerHub = new TrafficMonitor();
    /**
     * Set when stop or start runs before stateService is bound, so onServiceConnected can replay
     * the call; start clears stopPending every time and clears startPending once it actually
     * connects.
     */
    public boolean stopPending;
    public boolean startPending;
    public final ServiceConnection serviceConnection;

    public VpnController() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stateService = ((VpnStateService.LocalBinder) service).service;
                stateService.listeners.add(VpnController.this);
                // stop is replayed before start, so when both are pending the controller ends up
                // connecting.
                if (stopPending) {
                    stop();
                }
                if (startPending) {
                    start();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // The contains check keeps this controller from being registered twice on the hub, and the
        // lock guards the hub's listener list.
        synchronized (listenerHub) {
            if (!listenerHub.listeners.contains(VpnController.this)) {
                listenerHub.listeners.add(VpnController.this);
            }
        }
    }

    @Override
    public void stop() {
        if (stateService == null) {
            this.stopPending = true;
            statusService.bindService(new Intent(statusService, VpnStateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // Clear the error state and ask the VPN service to disconnect
            var errorUpdate = new ErrorStateUpdate(stateService, VpnStateService.ErrorState.NO_ERROR);
            stateService.handler.post(new ListenerNotification(stateService, errorUpdate));
            Context applicationContext = stateService.getApplicationContext();
            Intent intent = new Intent(applicationContext, CharonVpnService.class);
            intent.setAction("com.module.android.CharonVpnService.DISCONNECT");
            applicationContext.startService(intent);
        }
    }

    @Override
    public void release() {
        // unbindService throws IllegalArgumentException when the connection was never bound, for
        // example when release runs before any start or stop, so that case is ignored.
        try {
            statusService.unbindService(serviceConnection);
        } catch (IllegalArgumentException ignored) {
        }
        if (stateService != null) {
            stateService.listeners.remove(this);
            stateService = null;
        }
        // After release, attach has to run again before start or stop can bind.
        statusService = null;
    }

    @Override
    public void onStateChanged() {
        var state = currentState();
        if (state == null) {
            return;
        }
        if (state == VPNState.CONNECTED) {
            // Polling begins only on entry to CONNECTED while the hub is idle; the current
            // device-wide byte totals become both the baseline and the last sample.
            if (!listenerHub.running) {
                listenerHub.startRxBytes = TrafficStats.getTotalRxBytes();
                listenerHub.startTxBytes = TrafficStats.getTotalTxBytes();
                listenerHub.lastRxBytes = listenerHub.startRxBytes;
                listenerHub.lastTxBytes = listenerHub.startTxBytes;
                listenerHub.running = true;
                listenerHub.stopped = false;
                listenerHub.handler.post(listenerHub.updateTask);
            }
        } else if (state == VPNState.DISCONNECTING) {
            // DISCONNECTING halts polling by removing every pending callback on the hub handler,
            // while the other states leave the monitor unchanged.
            if (listenerHub.running) {
                listenerHub.stopped = true;
                listenerHub.running = false;
                listenerHub.handler.removeCallbacksAndMessages(null);
            }
        }
        if (this.statusService != null) {
            this.statusService.setState(state);
        }
    }

    @Override
    public void start() {
        // A start request cancels any stop that is still waiting for the binding.
        stopPending = false;

        if (stateService == null) {
            this.startPending = true;
            this.statusService.bindService(new Intent(this.statusService, VpnStateService.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            this.startPending = false;

            var username = VpnCredentials.username;
            var password = VpnCredentials.password;
            var certificate = VpnCredentials.certificate;

            var vpnProfiles = new ArrayList<VpnProfile>();
            if (profiles != null) {
                // Each profile takes its list position as its id and gets the same credentials and
                // the IKEV2_EAP type.
                for (int i = 0; i < profiles.size(); i++) {
                    var profile = profiles.get(i);
                    VpnProfile vpnProfile = new VpnProfile();
                    vpnProfile.id = i;
                    vpnProfile.flags = 0;
                    vpnProfile.vpnType = VpnType.IKEV2_EAP;
                    vpnProfile.username = username;
                    vpnProfile.password = password;
                    vpnProfile.certificate = certificate;
                    vpnProfile.name = profile.name;
                    vpnProfile.gateway = profile.serverName;
                    // parseInt throws NumberFormatException for a non-numeric port, which aborts
                    // start before ProfileQueue is touched.
                    vpnProfile.port = Integer.parseInt(profile.serverPort);
                    vpnProfiles.add(vpnProfile);
                }
            }

            var queue = ProfileQueue.INSTANCE;
            // The shared queue is emptied and refilled, and its iterator is recreated only after
            // addAll, so it walks the new list from the first profile.
            queue.profiles.clear();
            queue.iterator = null;
            queue.profiles.addAll(vpnProfiles);
            queue.iterator = queue.profiles.iterator();

            var bundle = new Bundle();
            bundle.putString("username", username);
            bundle.putString("password", password);
            // Only the first profile's name is passed on, and with no profiles the key is left
            // out.
            if (profiles != null && !profiles.isEmpty()) {
                bundle.putString("PROFILE_NAME", profiles.get(0).name);
            }

            // This flag is static, so resetting it here affects every controller.
            VpnStateService.connectionFlag = false;
            stateService.connect(bundle, true);
        }
    }

    @Override
    public void setProfiles(java.util.List<ProfileInfo> profiles) {
        this.profiles = profiles;
    }

    @Override
    public void attach(VpnStatusService statusService) {
        this.statusService = statusService;
    }

    @Override
    public boolean isActive() {
        final var state = currentState();
        return state != null && state.isActive();
    }

    /**
     * Returns null while unbound, and a set error state takes precedence over the connection
     * state.
     */
    public final VPNState currentState() {
        if (stateService == null) {
            return null;
        } else if (stateService.errorState != VpnStateService.ErrorState.NO_ERROR) {
            return VPNState.CONNECT_FAIL;
        } else {
            // Relies on the declaration order of the state service's enum; ordinal 0 and any
            // ordinal above 3 map to NOT_CONNECTED.
            return switch (stateService.state.ordinal()) {
                case 1 -> VPNState.CONNECTING;
                case 2 -> VPNState.CONNECTED;
                case 3 -> VPNState.DISCONNECTING;
                default -> VPNState.NOT_CONNECTED;
            };
        }
    }

    @Override
    public void onStatsUpdated(long tx, long rx, long txs, long txr) {
        if (this.statusService != null) {
            // Passes the arguments in the order tx, txs, rx, txr rather than the order received,
            // and drops updates while detached.
            this.statusService.updateStatistics(tx, txs, rx, txr);
        }
    }
}
