/*
 * Receives traffic updates from the VPN core and forwards the totals and speeds. With kind 0 they
 * go to a ReportViewModel's four fields. Any other kind, set only by the flow constructor, sends
 * them to a MutableStateFlow as one TrafficStats value.
 */
package app.report;

import com.soldemex.free.ui.report.ReportViewModel;
import com.module.vpncore.base.VPN;

import kotlinx.coroutines.flow.MutableStateFlow;
import traffic.TrafficStats;

public final class VpnStatsListener implements VPN.TrafficListener {

    public final Object target;
    public final int kind;

    public VpnStatsListener(ReportViewModel viewModel) {
        this.kind = 0;
        this.target = viewModel;
    }

    public VpnStatsListener(MutableStateFlow stateFlow) {
        this.kind = 1;
        this.target = stateFlow;
    }

    @Override
    public final void onTrafficUpdate(long download, long upload, long downloadSpeed, long uploadSpeed) {
        switch (this.kind) {
            case 0: {
                ReportViewModel viewModel = (ReportViewModel) this.target;
                // The four values are posted separately, so an observer may see a new download
                // total before the matching upload.
                viewModel.download.postValue(download);
                viewModel.upload.postValue(upload);
                viewModel.downloadSpeed.postValue(downloadSpeed);
                viewModel.uploadSpeed.postValue(uploadSpeed);
                return;
            }
            default: {
                MutableStateFlow stateFlow = (MutableStateFlow) this.target;
                // Packing all four numbers into one object means flow collectors always get totals
                // and speeds from the same update.
                stateFlow.setValue(new TrafficStats(download, upload, downloadSpeed, uploadSpeed));
                return;
            }
        }
    }
}
