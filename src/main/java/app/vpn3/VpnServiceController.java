/*
 * Drives an OpenVPN connection on behalf of a VpnStatusService. attach registers this object as
 * state and byte-count listener and binds to OpenVPNService, whose binder becomes serviceInternal
 * once connected. start saves the profile from ProfileHolder through ProfileManager and starts the
 * service with that profile's intent. stop asks the bound service to stop, queuing work in
 * pendingAction while no binder exists. Status callbacks become VPNState values forwarded through
 * setState; attach must precede start, stop and byte-count updates, which use vpnService.
 */
package app.vpn3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.module.openvpn.VpnProfile;
import com.module.openvpn.core.Connection;
import com.module.openvpn.core.ConnectionStatus;
import com.module.openvpn.core.IOpenVPNServiceInternal;
import com.module.openvpn.core.OpenVPNService;
import com.module.openvpn.core.VpnStatus;
import com.module.vpncore.VpnStatusService;
import com.module.vpncore.base.VPN;

import java.util.List;

import actions.ConnectAction;

import profiles.ProfileManager;

import model.ProfileInfo;

/**
 * Bridges OpenVPN status callbacks to the attached VpnStatusService. The state is null until the
 * first mapped update, and isActive treats null as not running.
 */
public class VpnServiceController implements VPN, VpnStatus.StateListener, VpnStatus.ByteCountListener {

    public VPN.VPNState state;

    /**
     * Set once the bound service connects; stop uses it to reach the running VPN.
     */
    public IOpenVPNServiceInternal serviceInternal;

    public VpnStatusService vpnService;

    // Runs once the service connection is established
    public Runnable pendingAction;


    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IOpenVPNServiceInternal internal;
            if (service == null) {
                internal = null;
            } else {
                // Uses the in-process implementation if there is one, otherwise a remote proxy
                IInterface local = service.queryLocalInterface("com.module.openvpn.core.IOpenVPNServiceInternal");
                internal = local instanceof IOpenVPNServiceInternal
                        ? (IOpenVPNServiceInternal) local
                        : new IOpenVPNServiceInternal.Stub.Proxy(service);
            }
            serviceInternal = internal;
            // Runs any action queued by stop while the binder was missing, then clears it so it
            // runs only once.
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void updateState(String state, String message, int resId, ConnectionStatus level, Intent intent) {
        final VPNState newState;

        // Maps the connection level by its position in ConnectionStatus
        switch (level.ordinal()) {
            case 0:
                newState = VPNState.CONNECTED;
                break;
            case 2:
            case 3:
                newState = VPNState.CONNECTING;
                break;
            case 5:
                newState = VPNState.NOT_CONNECTED;
                break;
            case 6:
                newState = VPNState.CONNECTING;
                break;
            case 7:
                newState = VPNState.CONNECT_FAIL;
                break;
            default:
                newState = null;
        }

        if (newState != null && this.state != newState) {
            // A change straight from CONNECTING to NOT_CONNECTED is reported as CONNECT_FAIL, so a
            // failed attempt does not look like a plain disconnect.
            setState(this.state == VPNState.CONNECTING && newState == VPNState.NOT_CONNECTED ? VPNState.CONNECT_FAIL : newState);
        }

    }

    @Override
    public void stop() {
        if (isActive()) {
            if (serviceInternal == null) {
                // Without a binder the request is queued and a bind is started; onServiceConnected
                // runs the queued action.
                pendingAction = new ConnectAction(this);
                bindService();

            } else {
                try {
                    // Reports DISCONNECTING locally and to the service before the remote stop call
                    // is made.
                    state = VPNState.DISCONNECTING;
                    if (vpnService != null) {
                        vpnService.setState(VPNState.DISCONNECTING);
                    }

                    serviceInternal.stopVpn(true);

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void release() {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException, which is
            // ignored so release still removes both listeners.
            vpnService.unbindService(connection);
        } catch (IllegalArgumentException ignored) {
        }

        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);

        vpnService = null;
    }

    @Override
    public void setProfiles(List<ProfileInfo> list) {
        VpnProfile prof = ProfileHolder.Holder.instance.profile;

        if (prof == null) {
            return;
        }

        // Builds one Connection per entry in list order and replaces all of the profile's
        // connections; an empty list leaves none and keeps the old name.
        Connection conns[] = new Connection[list.size()];

        for (int i = 0; i < list.size(); i++) {

            ProfileInfo info = list.get(i);
            Connection conn = new Connection();
            conn.mServerName = info.serverName;
            conn.mServerPort = info.serverPort;
            conn.mUseUdp = info.useUdp;
            conn.mConnectTimeout = info.connectTimeout;

            conns[i] = conn;
        }
        if (!list.isEmpty()) {
            // The profile takes its display name from the first entry.
            prof.mName = list.get(0).name;
        }

        prof.mConnections = conns;

    }

    @Override
    public void start() {
        // Does nothing while isActive reports an active state.
        if (isActive()) {
            return;
        }

        ProfileHolder holder = ProfileHolder.Holder.instance;
        if (holder.profile == null) {
            state = VPNState.CONNECT_FAIL;
            if (vpnService != null) {
                vpnService.setState(VPNState.CONNECT_FAIL);
            }

            return;
        }

        ProfileManager pm = ProfileManager.getInstance(vpnService.getApplicationContext());
        // Registers the profile under its UUID string, so saving the same profile again replaces
        // the earlier entry.
        pm.profiles.put(holder.profile.getUuid().toString(), holder.profile);

        pm.saveProfileList(vpnService.getApplicationContext());
        pm.saveProfile(vpnService.getApplicationContext(), holder.profile);

        vpnService.startService(holder.profile.getStartServiceIntent(vpnService));
    }

    @Override
    public void logMessage(String msg) {

    }

    @Override
    public void updateByteCount(long in, long out, long diffin, long diffout) {
        // Passes the outgoing counts before the incoming ones, the reverse of the listener's
        // order.
        vpnService.updateStatistics(out, diffout, in, diffin);
    }

    @Override
    public boolean isActive() {
        return state != null && state.isActive();

    }

    public final void bindService() {
        Intent intent = new Intent(vpnService, OpenVPNService.class);
        intent.setAction("com.module.openvpn.START_SERVICE");
        vpnService.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void attach(VpnStatusService service) {
        vpnService = service;
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);

        bindService();
    }

    /**
     * Keeps the local state and the attached service in step; with no service attached only the
     * local state changes.
     */
    public final void setState(VPNState state) {
        this.state = state;
        if (vpnService != null) {
            vpnService.setState(state);
        }
    }
}
