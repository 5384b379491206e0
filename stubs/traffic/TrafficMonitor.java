// Stand-in for the IKEv2 engine's traffic poller: every second it tells its listeners the bytes
// sent and received since the adapter set the start figures, and since the last poll. The
// figures are the device's counters plus the stand-in tunnel's bytes, which the device does not
// count.
package traffic;

import android.os.Handler;
import android.os.Looper;

import com.module.ikev2.logic.VpnStateService;

import java.util.ArrayList;
import java.util.List;

public class TrafficMonitor {
    public interface StatsListener {
        void onStatsUpdated(long tx, long rx, long txSpeed, long rxSpeed);
    }

    public final List<StatsListener> listeners = new ArrayList<>();
    public boolean running;
    public boolean stopped;
    public long startRxBytes, startTxBytes;
    public long lastRxBytes, lastTxBytes;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            long rx = android.net.TrafficStats.getTotalRxBytes() + VpnStateService.rxBytes;
            long tx = android.net.TrafficStats.getTotalTxBytes() + VpnStateService.txBytes;
            for (StatsListener listener : new ArrayList<>(listeners)) {
                listener.onStatsUpdated(tx - startTxBytes, rx - startRxBytes, tx - lastTxBytes, rx - lastRxBytes);
            }
            lastRxBytes = rx;
            lastTxBytes = tx;
            handler.postDelayed(this, 1000);
        }
    };
}
