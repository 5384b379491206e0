package provider;

import com.module.vpncore.VpnHelper;

import java.util.List;

import model.ConnectTask;

/**
 * Queued by VpnHelper until the service is bound: selects the named engine, or connects the
 * tasks.
 */
public final class PendingConnectTask implements Runnable {
    public final VpnHelper helper;
    public final String name;
    public final List<ConnectTask> tasks;

    public PendingConnectTask(VpnHelper helper, String name) {
        this.helper = helper;
        this.name = name;
        this.tasks = null;
    }

    public PendingConnectTask(VpnHelper helper, List<ConnectTask> tasks) {
        this.helper = helper;
        this.name = null;
        this.tasks = tasks;
    }

    @Override
    public void run() {
        if (tasks != null) {
            helper.connectTasks(tasks);
        } else {
            helper.startVpn(name);
        }
    }
}
