/*
 * Mirrors each reported VPN state into a MutableStateFlow for its collectors.
 */
package monitor;

import com.module.vpncore.base.VPN;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Writes each VPN state into a state flow.
 */
public final class StateFlowListener implements VPN.StateListener {
    public final MutableStateFlow<VPN.VPNState> flow;

    public StateFlowListener(MutableStateFlow<VPN.VPNState> flow) {
        this.flow = flow;
    }

    @Override
    public void onStateChanged(VPN.VPNState state) {
        // A state equal to the flow's current value is not emitted again to collectors.
        flow.setValue(state);
    }
}
