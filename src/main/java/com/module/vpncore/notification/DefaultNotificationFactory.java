/*
 * Builds a new notification on each call from the given state and counters. Nothing is kept
 * between calls except the shared icon.
 */
package com.module.vpncore.notification;

import android.app.Notification;
import android.content.Context;
import android.text.format.Formatter;

import androidx.core.app.NotificationCompat;

import com.module.vpncore.base.VPN;

import app.vpn.VpnRegistry;

/**
 * Builds the service's ongoing notification on the channel "&lt;package&gt;.vpn": the state as
 * title, the traffic while connected, opening VpnRegistry's activity when tapped.
 */
public class DefaultNotificationFactory {
    /**
     * Static, so one assignment serves every factory. It stays 0 until something sets it.
     */
    public static int iconRes;

    public Notification createNotification(Context context, VPN.VPNState state, long outTraffic, long outSpeed, long inTraffic, long inSpeed) {
        // setOnlyAlertOnce stops repeated rebuilds for traffic updates from alerting again after
        // the first time.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName() + ".vpn")
                .setSmallIcon(iconRes)
                .setContentTitle(state.name())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(VpnRegistry.createPendingIntent(context));
        if (state.isConnected()) {
            // Totals and speeds go through formatShortFileSize, so 1536 bytes reads as about 1.5
            // kB. Each speed gets a "/s" suffix.
            builder.setContentText("↓ " + Formatter.formatShortFileSize(context, inTraffic)
                    + " (" + Formatter.formatShortFileSize(context, inSpeed) + "/s)  ↑ "
                    + Formatter.formatShortFileSize(context, outTraffic)
                    + " (" + Formatter.formatShortFileSize(context, outSpeed) + "/s)");
        }
        return builder.build();
    }
}
