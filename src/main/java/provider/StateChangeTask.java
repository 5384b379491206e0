/*
 * A Runnable built for one of two jobs. The constructor that made it decides which branch run
 * takes, because each constructor leaves the other job's fields null.
 */
package provider;

import com.module.vpncore.base.VPN;
import com.module.vpncore.base.VpnControl;

import app.vpn.VpnStateManager;

import java.util.ArrayList;
import java.util.List;

import model.ProfileInfo;

/**
 * Either tells the manager's state listeners of a new state, or hands queued profiles to the
 * controller once its service is bound.
 */
public final class StateChangeTask implements Runnable {
    public final VpnStateManager manager;
    public final VPN.VPNState state;
    public final VpnControl control;
    public final List<ProfileInfo> profiles;

    public StateChangeTask(VpnStateManager manager, VPN.VPNState state) {
        this.manager = manager;
        this.state = state;
        this.control = null;
        this.profiles = null;
    }

    public StateChangeTask(VpnControl control, List<ProfileInfo> profiles) {
        this.manager = null;
        this.state = null;
        this.control = control;
        this.profiles = profiles;
    }

    @Override
    public void run() {
        // The profile constructor leaves manager null, so this check has to come first.
        if (control != null) {
            control.updateProfiles(profiles);
            return;
        }
        // Iterates a copy of the listeners, so a listener that adds or removes listeners during
        // onStateChanged does not change this round.
        for (VPN.StateListener listener : new ArrayList<>(manager.stateListeners)) {
            listener.onStateChanged(state);
        }
    }
}
