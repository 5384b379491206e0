package monitor;

import app.report.VpnStatsListener;
import app.vpn.VpnStateManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import traffic.TrafficStats;

/**
 * The traffic figures of the current connection as a flow, fed by the service's statistics.
 */
public final class TrafficMonitor {
    public static final MutableStateFlow<TrafficStats> traffic = StateFlowKt.MutableStateFlow(new TrafficStats(0, 0, 0, 0));

    static {
        VpnStateManager.Holder.INSTANCE.statisticsListeners.add(new VpnStatsListener(traffic));
    }
}
