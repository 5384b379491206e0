/*
 * Runs AppFilterConfigurator against a VpnService.Builder subclass. The subclass records each
 * package it is told to allow or disallow and does not pass the package on to the platform. The
 * app_filter preferences drive the result. With only the two black-list sets present, each listed
 * package is disallowed. Once allow_apps is present, only allowed packages are recorded.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.VpnService;

import com.module.openvpn.core.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The per-app filter on the tunnel's builder: the chosen apps less the black lists, else all but the black lists. */
@RunWith(RobolectricTestRunner.class)
public class AppFilterConfiguratorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Building the service through Robolectric lets service.new Builder() create an inner Builder
     * instance.
     */
    private final VpnService service = Robolectric.setupService(OpenVPNService.class);
    private final Set<String> allowed = new HashSet<>(), disallowed = new HashSet<>();

    /** The builder as the system checks nothing here (Robolectric has no package service behind it). */
    private void apply() {
        // Both sets are cleared so that they hold only what the latest call recorded.
        allowed.clear();
        disallowed.clear();
        new AppFilterConfigurator("test").applyAppFilter(app, service.new Builder() {
            @Override
            public VpnService.Builder addAllowedApplication(String packageName) {
                allowed.add(packageName);
                return this;
            }

            @Override
            public VpnService.Builder addDisallowedApplication(String packageName) {
                disallowed.add(packageName);
                return this;
            }
        });
    }

    @Test
    public void chosenAppsLessTheBlackLists_elseEveryAppButTheBlackLists() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences filter = app.getSharedPreferences("app_filter", 0);
        filter.edit().putStringSet("app_black_list", Collections.singleton("org.example.bank"))
                .putStringSet("app_black_list2", Collections.singleton("com.android.vending")).commit();
        apply();
        assertEquals(Collections.emptySet(), allowed);
        // Without allow_apps, the entries of both black lists are disallowed and no package is
        // allowed.
        assertEquals(new HashSet<>(Arrays.asList("org.example.bank", "com.android.vending")), disallowed);

        // allow_apps names com.android.vending, which is also in app_black_list2.
        filter.edit().putStringSet("allow_apps", new HashSet<>(Arrays.asList("org.example.browser", "com.android.vending"))).commit();
        apply();
        // The platform builder accepts only one of the two kinds, so nothing is disallowed once
        // apps are allowed.
        assertEquals(Collections.emptySet(), disallowed);
        // The black-listed com.android.vending is dropped and the app's own package is added.
        assertEquals(new HashSet<>(Arrays.asList(app.getPackageName(), "org.example.browser")), allowed);
    }
}
