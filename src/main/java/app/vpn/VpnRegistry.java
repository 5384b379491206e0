/*
 * Static registry of VPN factories keyed by name, with shared settings held for other code and a
 * helper that builds a PendingIntent to open the configured activity.
 */
package app.vpn;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.common.CoreState;

import com.module.vpncore.base.VPN;
import com.module.vpncore.notification.DefaultNotificationFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import app.core.VpnConfig;
import factory.VpnFactory;

public class VpnRegistry {
    public static String currentName;
    public static CoreState coreState;
    public static VpnConfig config;
    public static VpnConfig channelConfig;
    public static DefaultNotificationFactory notificationFactory;
    public static Class<?> activityClass;
    /**
     * key is name lower case
     */
    public static Map<String, VpnFactory<?>> factories = new LinkedHashMap<>();

    public static VPN createVpn(String name) {
        // The lookup lowercases the name with the default locale, so factories must be registered
        // under lowercase keys. An unknown name throws NoSuchElementException.
        VpnFactory<?> f = factories.get(name.toLowerCase());
        if (f == null)
            throw new NoSuchElementException("can`t find VpnFactory, name=" + name);
        return f.createVpn();
    }

    public static PendingIntent createPendingIntent(Context ctx) {
        if (activityClass == null)
            return null;
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent,
        // which is updated in place.
        return PendingIntent.getActivity(ctx, 0,
                new Intent(ctx, activityClass), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
