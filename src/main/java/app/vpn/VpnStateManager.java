/*
 * Tracks the current VPN state, connection time, traffic counters, listener lists and connection
 * attempts in one process-wide instance reached through Holder. setState ignores repeats of the
 * current state. On a real change it records when CONNECTED was reached and posts a
 * StateChangeTask carrying this manager and the new state to the main looper, so that task runs on
 * the main thread.
 */
package app.vpn;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.module.vpncore.base.VPN;

import provider.StateChangeTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateManager {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String message = null;
    public long connectedAt;
    public VPN.VPNState state = VPN.VPNState.NOT_CONNECTED;
    public long rxBytes, txBytes;
    public long lastRxBytes, lastTxBytes;
    public final List<VPN.StateListener> stateListeners = new LinkedList<>();
    public final List<VPN.TrafficListener> trafficListeners = new ArrayList<>();
    public final List<VPN.ErrorListener> errorListeners = new LinkedList<>();
    public final List<VPN.TrafficListener> statisticsListeners = new CopyOnWriteArrayList<>();
    public final List<ConnectInfo> connectInfoList = new ArrayList<>();
    public String vpnName;

    public void setState(VPN.VPNState state) {
        if (this.state != state) {
            if (state == VPN.VPNState.CONNECTED)
                connectedAt = SystemClock.elapsedRealtime();
            this.state = state;
            mainHandler.post(new StateChangeTask(this, state));
        }
    }

    public static class Holder {
        /**
         * The nested holder class is initialized on first use of INSTANCE, and the JVM runs that
         * initialization only once.
         */
        public static final VpnStateManager INSTANCE = new VpnStateManager();
    }

    /**
     * One connection attempt, for the status report.
     */
    public static class ConnectInfo {
        public final String port;
        public final boolean success;
        public final long duration;
        public final int type;

        public ConnectInfo(String port, boolean success, long duration, int type) {
            this.port = port;
            this.success = success;
            this.duration = duration;
            this.type = type;
        }
    }
}
