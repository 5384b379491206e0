/*
 * Sets up the VPN core at app startup. It runs queued callbacks before and after setup and fills
 * in a default config and notification factory. It registers and initializes the OpenVPN and IKEv2
 * factories, creates the notification channel and loads the app filter defaults once. Setup is
 * guarded by CallbackQueue.initialized, so only the first create call does the full work.
 */
package com.soldemex.free.startup;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import com.soldemex.free.ui.MainActivity;
import com.fastvpnfree.proxy.R;
import com.module.vpncore.VpnType;
import com.module.vpncore.notification.DefaultNotificationFactory;

import filter.AppFilterDefaults;

import app.vpn2.VpnProviderFactory;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import androidx.core.app.NotificationManagerCompat;
import androidx.startup.Initializer;

import app.vpn3.VpnPluginImpl;

import factory.VpnFactory;

import app.vpn.CallbackQueue;
import app.core.VpnConfig;
import app.vpn.VpnRegistry;

public final class VpnInitializer implements Initializer<Unit> {
    @Override
    public List dependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public Unit create(Context context) {
        // These four assignments run on every call, even when the guarded setup below is skipped.
        DefaultNotificationFactory.iconRes = R.mipmap.logo;
        VpnRegistry.activityClass = MainActivity.class;
        VpnType type = VpnType.OpenVPN;
        VpnRegistry.currentName = type.getType();
        if (!CallbackQueue.initialized) {
            Context applicationContext = context.getApplicationContext();
            // beforeInit callbacks receive the context passed in, not the application context used
            // for the rest of setup.
            CallbackQueue.runAll(CallbackQueue.beforeInit, context);
            // The defaults apply only when nothing was set earlier, so values set beforehand, for
            // example by a beforeInit callback, are kept.
            if (VpnRegistry.channelConfig == null) {
                VpnRegistry.channelConfig = new VpnConfig(2);
            }
            if (VpnRegistry.notificationFactory == null) {
                VpnRegistry.notificationFactory = new DefaultNotificationFactory();
            }
            String openVpnName = type.getType();
            VpnPluginImpl openVpnFactory = new VpnPluginImpl();
            // Keys are lowercased type names, and putting an existing key replaces the factory
            // registered under it.
            VpnRegistry.factories.put(openVpnName.toLowerCase(), openVpnFactory);
            String ikev2Name = VpnType.IKEV2.getType();
            VpnProviderFactory ikev2Factory = new VpnProviderFactory();
            VpnRegistry.factories.put(ikev2Name.toLowerCase(), ikev2Factory);
            // Every factory in the registry is initialized, including any added before this method
            // ran.
            for (VpnFactory factory : VpnRegistry.factories.values()) {
                factory.init(applicationContext);
            }
            int sdk = Build.VERSION.SDK_INT;
            // Notification channels exist only from API 26 on; the channel id is the package name
            // plus ".vpn", for example "com.example.app.vpn".
            if (sdk >= 26) {
                Objects.requireNonNull(VpnRegistry.channelConfig);
                String channelId = applicationContext.getPackageName() + ".vpn";
                NotificationChannel channel = new NotificationChannel(channelId, "VPN State", 2);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setLightColor(-16776961);
                channel.setDescription(applicationContext.getString(R.string.permanent_notification_description));
                channel.setLockscreenVisibility(-1);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(applicationContext);
                if (sdk >= 26) {
                    notificationManager.createNotificationChannel(channel);
                }
                channel.getId();
            }
            // Double-checked locking makes the defaults load only once, even if several threads
            // reach this point together.
            if (!AppFilterDefaults.loaded) {
                synchronized (AppFilterDefaults.class) {
                    if (!AppFilterDefaults.loaded) {
                        List<String> defaults = AppFilterDefaults.load(applicationContext);
                        // An empty result adds nothing, but the loaded flag is still set, so
                        // loading is not tried again.
                        if (!defaults.isEmpty()) {
                            AppFilterDefaults.entries.addAll(defaults);
                        }
                        AppFilterDefaults.loaded = true;
                    }
                }
            }
            // The flag is set only after the afterInit callbacks return, so an exception there
            // leaves initialized false. Both queues are then cleared, so each callback runs at
            // most once.
            CallbackQueue.runAll(CallbackQueue.afterInit, context);
            CallbackQueue.initialized = true;
            CallbackQueue.beforeInit = null;
            CallbackQueue.afterInit = null;
        }
        return Unit.INSTANCE;
    }
}
