/*
 * Chooses which apps a VpnService.Builder routes through the VPN, reading from the app_filter
 * preferences. It merges the default exclusions with two stored block lists. If an allow list is
 * stored, this app plus every allowed app not in the block lists is added as allowed; otherwise
 * every blocked package is added as disallowed.
 */
package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.VpnService;

import java.util.HashSet;
import java.util.Set;

import filter.AppFilterDefaults;

public class AppFilterConfigurator {
    public void applyAppFilter(Context context, VpnService.Builder builder) {
        SharedPreferences preferences = context.getSharedPreferences("app_filter", Context.MODE_PRIVATE);
        Set<String> allowedApps = preferences.getStringSet("allow_apps", new HashSet<>());
        //先获取默认应用
        Set<String> disallowedApps = new HashSet<>(AppFilterDefaults.entries);
        //增加黑名单
        Set<String> blackApps = null;
        // If the stored value cannot be read as a string set, the list stays null and is skipped.
        try {
            blackApps = preferences.getStringSet("app_black_list", new HashSet<>());
        } catch (Throwable e) {
            e.toString();
        }
        if (blackApps != null && !blackApps.isEmpty())
            disallowedApps.addAll(blackApps);
        //增加黑名单2
        Set<String> blackApps2 = null;
        try {
            blackApps2 = preferences.getStringSet("app_black_list2", new HashSet<>());
        } catch (Throwable e) {
            e.toString();
        }
        if (blackApps2 != null && !blackApps2.isEmpty())
            disallowedApps.addAll(blackApps2);
        //当选择了哪些app要走vpn时：排除黑名单中的app，并加入本应用
        if (allowedApps != null && allowedApps.size() > 0) {
            Set<String> finalAllow = new HashSet<>();
            // This app's own package is added before the filtering, so it is allowed even if a
            // block list names it.
            finalAllow.add(context.getPackageName());
            for (String app : allowedApps) {
                if (!disallowedApps.contains(app)) {
                    finalAllow.add(app);
                }
            }
            for (String pkg : finalAllow) {
                // A package that is not installed throws NameNotFoundException and is skipped, so
                // the remaining packages are still added.
                try {
                    builder.addAllowedApplication(pkg);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        } else {
            for (String pkg : disallowedApps) {
                try {

                    builder.addDisallowedApplication(pkg);
                } catch (PackageManager.NameNotFoundException e) {
                    e.getMessage();
                }
            }
        }
    }

    public AppFilterConfigurator(String name) {
    }
}
