/*
 * Hosts the active VPN implementation and its foreground notification. Clients bind for the
 * LocalBinder and drive the service through selectVpn, startConnectTask and resetAndStart.
 * setState is where state changes arrive: while pendingConfigs holds further tasks it starts the
 * next one after a failure and holds back busy states, otherwise it records the state in
 * VpnStateManager and posts a StateRunnable to the main thread. updateStatistics redraws
 * notification 876, stores the traffic figures and notifies statisticsListeners.
 */
package com.module.vpncore;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.module.vpncore.base.VPN;
import com.module.vpncore.notification.DefaultNotificationFactory;

import factory.VpnFactory;
import app.vpn.VpnRegistry;
import app.vpn.VpnStateManager;
import model.ConnectTask;
import state.StateRunnable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

public class VpnStatusService extends Service {
    public final LocalBinder binder = new LocalBinder();
    /**
     * Bound to the main looper so StateRunnable runs on the UI thread whatever thread calls
     * setState.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public VPN vpn;
    public NotificationManagerCompat notificationManager;
    public Iterator<ConnectTask> pendingConfigs;

    public class LocalBinder extends Binder {
        public LocalBinder() {
        }

        public VpnStatusService getService() {
            return VpnStatusService.this;
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        notificationManager = NotificationManagerCompat.from(this);
        // Selecting with a null name builds the default VPN, so vpn is set before any client
        // binds.
        selectVpn(null);
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is passed straight to the superclass.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }
        if ("ACTION_START_SERVICE".equals(intent.getAction())) {
            // The same notification id is used by buildNotification and updateStatistics, so later
            // notifications replace this foreground one in place.
            startForeground(876, buildNotification(VpnStateManager.Holder.INSTANCE.state));
        }
        return START_NOT_STICKY;
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        VPN current = vpn;
        if (current != null) {
            current.release();
        }
    }

    public void setState(VPN.VPNState state) {
        VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
        if (state == manager.state) {
            return;
        }
        // Example with tasks A, B and C and A running: a CONNECT_FAIL starts B, and a busy state
        // while B or C remain is dropped; once the iterator is exhausted or null, any state is
        // stored and posted.
        boolean nextConfig = pendingConfigs != null && pendingConfigs.hasNext();
        if (state == VPN.VPNState.CONNECT_FAIL && nextConfig) {
            startConnectTask(pendingConfigs.next());
        } else if (nextConfig && state.isBusy()) {
            // further configs remain, so this state is not reported
        } else {
            manager.setState(state);
            handler.post(new StateRunnable(this, state));
        }
    }

    public final void startConnectTask(ConnectTask task) {
        // The VPN is re-selected only when the task names a different one than vpnName; if the
        // current VPN is active selectVpn refuses, and the profiles go to the current one.
        if (!task.name.equals(VpnStateManager.Holder.INSTANCE.vpnName)) {
            selectVpn(task.name);
        }
        vpn.setProfiles(task.profiles);
        // Started without resetAndStart, which would drop the remaining tasks.
        VpnStateManager.Holder.INSTANCE.trafficListeners.clear();
        vpn.start();
    }

    /**
     * Returns false without change while the current VPN is active; otherwise the old one is
     * released before a new one is built and attached.
     */
    public final boolean selectVpn(String name) {
        VPN current = vpn;
        if (current != null) {
            if (current.isActive()) {
                return false;
            }
            vpn.release();
        }
        VPN built;
        if (name == null) {
            // With no name, VpnRegistry.currentName is used if set, else the first factory in the
            // LinkedHashMap, which keeps insertion order; an empty registry throws.
            if (TextUtils.isEmpty(VpnRegistry.currentName)) {
                Iterator iterator = ((LinkedHashMap) VpnRegistry.factories).values().iterator();
                VpnFactory factory;
                if (iterator.hasNext()) {
                    factory = (VpnFactory) iterator.next();
                } else {
                    factory = null;
                }
                if (factory == null) {
                    throw new NoSuchElementException("can`t find default VpnFactory");
                }
                built = factory.createVpn();
            } else {
                built = VpnRegistry.createVpn(VpnRegistry.currentName);
            }
        } else {
            built = VpnRegistry.createVpn(name);
        }
        vpn = built;
        vpn.attach(this);
        // The argument is stored as given, so after a default selection vpnName is null and the
        // next startConnectTask always re-selects.
        VpnStateManager.Holder.INSTANCE.vpnName = name;
        return true;
    }

    public final void resetAndStart() {
        // Clearing pendingConfigs makes setState report every state, including a CONNECT_FAIL,
        // instead of moving on to queued tasks.
        pendingConfigs = null;
        VpnStateManager.Holder.INSTANCE.trafficListeners.clear();
        vpn.start();
    }

    public final Notification buildNotification(VPN.VPNState state) {
        VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
        // The last-byte fields are passed in the speed positions of createNotification.
        long outTraffic = manager.txBytes;
        long outSpeed = manager.lastTxBytes;
        long inTraffic = manager.rxBytes;
        long inSpeed = manager.lastRxBytes;
        Notification build = ((DefaultNotificationFactory) VpnRegistry.notificationFactory)
                .createNotification(this, state, outTraffic, outSpeed, inTraffic, inSpeed);
        notificationManager.notify(876, build);
        return build;
    }

    public void updateStatistics(long outTraffic, long outSpeed, long inTraffic, long inSpeed) {
        VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
        VPN.VPNState state = manager.state;
        Notification notification = ((DefaultNotificationFactory) VpnRegistry.notificationFactory)
                .createNotification(this, state, outTraffic, outSpeed, inTraffic, inSpeed);
        notificationManager.notify(876, notification);
        // Stored after notifying so a later buildNotification, such as the one in onStartCommand,
        // shows the latest figures.
        manager.txBytes = outTraffic;
        manager.lastTxBytes = outSpeed;
        manager.rxBytes = inTraffic;
        manager.lastRxBytes = inSpeed;
        for (VPN.TrafficListener listener : manager.statisticsListeners) {
            listener.onTrafficUpdate(inTraffic, outTraffic, inSpeed, outSpeed);
        }
    }
}
