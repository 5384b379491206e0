/*
 * Controls the VPN from an activity by binding to VpnStatusService and forwarding commands to its
 * LocalBinder. Registering as a lifecycle observer binds on ON_CREATE and unbinds on ON_DESTROY. A
 * command issued while unbound is queued as a Runnable in pendingActions, the bind is requested,
 * and onServiceConnected runs the queue before starting the service. Every command first checks
 * the shared VpnStateManager state: starting, connecting and reconnecting go ahead only when idle,
 * and disconnecting only when neither idle nor busy. connect and restart first check VPN
 * permission with VpnService.prepare.
 */
package com.module.vpncore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.module.vpncore.base.VPN;
import com.module.vpncore.base.VpnControl;

import compat.ContextHelper;
import app.ui.mainmenu.DeferredCallback;
import app.vpn.VpnHelperTask;
import app.vpn.VpnStateManager;
import model.ConnectTask;
import model.ProfileInfo;
import provider.PendingConnectTask;
import provider.StateChangeTask;
import reconnect.ReconnectCallback;
import status.VpnStatusUtil;
import ui.ActivityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VpnHelper implements LifecycleObserver, VpnControl {
    public final Context context;
    /**
     * Null until onServiceConnected and again after a disconnect or unbind; isServiceBound treats
     * non-null as bound.
     */
    public VpnStatusService.LocalBinder serviceBinder;
    /**
     * Guarded by its own monitor, both when queued in runWhenBound and when drained on connection.
     */
    public final List<Runnable> pendingActions = new ArrayList<>();
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only because the service runs in this process and onBind returns its
            // LocalBinder.
            VpnHelper.this.serviceBinder = (VpnStatusService.LocalBinder) service;

            synchronized (pendingActions) {
                // Queued commands run in the order they were added, and each is removed after it
                // runs, so none is replayed on a later reconnection.
                Iterator<Runnable> iterator = pendingActions.iterator();
                while (iterator.hasNext()) {
                    iterator.next().run();
                    iterator.remove();
                }
            }
            // The service is started only after the queue has drained; on API 26 and later it is
            // started as a foreground service, and its onStartCommand calls startForeground for
            // this action.
            Intent intent = new Intent(context, VpnStatusService.class);
            intent.setAction("ACTION_START_SERVICE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextHelper.Api26.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBinder = null;
        }
    };

    public VpnHelper(FragmentActivity context) {
        this.context = context;
        // Registering the observer makes the generated adapter call bindVpn on ON_CREATE and
        // unbindVpn on ON_DESTROY.
        context.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void bindVpn() {
        Intent intent = new Intent(context, VpnStatusService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unbindVpn() {
        context.unbindService(serviceConnection);
        serviceBinder = null;
    }

    @Override
    public boolean isPrepared() {
        return VpnStatusUtil.isPrepared(this);
    }

    @Override
    public VPN.VPNState getState() {
        return VpnStatusUtil.currentState(this);
    }

    public final void runWhenBound(Runnable runnable) {
        synchronized (pendingActions) {
            pendingActions.add(runnable);
        }
    }

    /**
     * A false result also requests a bind, so a command the caller then queues runs once the
     * connection arrives.
     */
    public boolean isServiceBound() {
        if (serviceBinder != null) {
            return true;
        } else {
            bindVpn();
            return false;
        }
    }

    @Override
    public boolean startVpn(String name) {
        // Returns false when not idle and true when the request is only queued, so the result of
        // the later selectVpn is not reported to the caller.
        if (!VpnStateManager.Holder.INSTANCE.state.isIdle()) {
            return false;
        }
        if (serviceBinder != null) {
            return serviceBinder.getService().selectVpn(name);
        } else {
            runWhenBound(new PendingConnectTask(this, name));
            bindVpn();
            return true;
        }
    }

    @Override
    public void connect(List<ConnectTask> tasks) {
        // prepare returns an intent while VPN permission is not granted; from an activity the
        // request carries the tasks in a DeferredCallback, while from any other context only the
        // intent is launched and the tasks are not run here.
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            if (context instanceof FragmentActivity) {
                ActivityUtils.requestPermission((FragmentActivity) context, new DeferredCallback(this, tasks));
            } else {
                context.startActivity(intent);
            }
        } else {
            connectTasks(tasks);
        }
    }

    public final void connectTasks(final List<ConnectTask> tasks) {
        VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
        if (!manager.state.isIdle()) {
            return;
        }
        // CONNECTING is set only once the service is bound; an unbound call queues the same tasks
        // without changing the state.
        if (isServiceBound()) {
            manager.setState(VPN.VPNState.CONNECTING);
            VpnStatusService service = serviceBinder.getService();
            if (tasks.size() <= 0) {
                throw new RuntimeException("task size cannot be 0");
            }
            // The iterator is kept on the service so its setState can start the next task after a
            // CONNECT_FAIL; only the first task is started here.
            service.pendingConfigs = tasks.iterator();
            service.startConnectTask(service.pendingConfigs.next());
        } else {
            runWhenBound(new PendingConnectTask(this, tasks));
        }
    }

    @Override
    public void restart() {
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            if (context instanceof FragmentActivity) {
                ActivityUtils.requestPermission((FragmentActivity) context, new ReconnectCallback(this));
            } else {
                context.startActivity(intent);
            }
        } else {
            reconnect();
        }
    }

    public final void reconnect() {
        VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
        if (!manager.state.isIdle()) {
            return;
        }
        if (isServiceBound()) {
            manager.setState(VPN.VPNState.CONNECTING);
            serviceBinder.getService().resetAndStart();
        } else {
            runWhenBound(new VpnHelperTask(this, 1));
        }
    }

    @Override
    public void disconnect() {
        VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
        // Nothing is stopped while the state is busy or idle.
        if (manager.state.isBusy() || manager.state.isIdle()) {
            return;
        }
        if (isServiceBound()) {
            manager.setState(VPN.VPNState.DISCONNECTING);
            serviceBinder.getService().vpn.stop();
        } else {
            runWhenBound(new VpnHelperTask(this, 0));
        }

    }

    @Override
    public void updateProfiles(List<ProfileInfo> infos) {
        // Profiles go straight to the current VPN when bound, otherwise they are applied through a
        // queued StateChangeTask.
        if (isServiceBound()) {
            serviceBinder.getService().vpn.setProfiles(infos);
            infos.size();
        } else {
            runWhenBound(new StateChangeTask(this, infos));
        }
    }
}
