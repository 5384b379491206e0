/*
 * Handles a JSON settings response; nothing changes unless isSuccessful is true. It then takes
 * appSettingsJson and works under the settings object's lock. Unchanged JSON only refreshes the
 * stored timestamp. New JSON replaces the settings, is saved with its timestamp to shared
 * preferences, and every registered runnable is run. The result is ld_2.b(null) unless getString
 * throws a JSONException.
 */
package app.ads.util;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.ld_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.eb0;
import app.ads2.v9_2;

import app.ads.util.o_2;
import app.display.j0_2;

public final class SettingsResponseHandler implements fd_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final fd_2 INSTANCE = new SettingsResponseHandler();

    @Override
    public final eb0 d(Object obj) throws JSONException {
        JSONObject response = (JSONObject) obj;
        if (response.optBoolean("isSuccessful", false)) {
            String appSettingsJson = response.getString("appSettingsJson");
            o_2 ads = o_2.B;
            j0_2 settings = (j0_2) ads.g.e();
            settings.g();
            synchronized (settings.a) {
                long now = ads.j.b();
                // Matching JSON only moves the last-update time forward and skips both the write
                // and the listeners.
                if (appSettingsJson == null || appSettingsJson.equals(settings.l.e_4)) {
                    v9_2 current = settings.l;
                    current.f = now;
                } else {
                    settings.l = new v9_2(appSettingsJson, now);
                    SharedPreferences.Editor editor = settings.g;
                    // Preferences are saved only when an editor exists; the in-memory settings and
                    // listeners update either way.
                    if (editor != null) {
                        editor.putString("app_settings_json", appSettingsJson);
                        settings.g.putLong("app_settings_last_update_ms", now);
                        settings.g.apply();
                    }
                    settings.h();
                    // Listeners run while the lock is still held.
                    for (Runnable r : settings.c) {
                        r.run();
                    }
                }
            }
        }
        return ld_2.b(null);
    }
}
