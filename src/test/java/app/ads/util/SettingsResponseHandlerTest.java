/*
 * Drives SettingsResponseHandler.d against the shared SettingsStore. New settings are stored in
 * memory and in SharedPreferences and announced once. Identical settings only refresh the
 * timestamp f. An unsuccessful response changes nothing, and a response without appSettingsJson
 * throws.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads2.v9_2;
import app.display.SettingsStore;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsResponseHandlerTest {
    @Test
    public void newSettingsAreStoredAndAnnouncedSameOnesOnlyRefreshTheTime() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE);
        SettingsStore store = SettingsStore.instance;
        // Points the store's editor at a private test preferences file so that its writes can be
        // read back.
        store.g = prefs.edit();
        store.l = new v9_2("{}", 0L);
        AtomicInteger announced = new AtomicInteger();
        store.c.add(announced::incrementAndGet);
        // appSettingsJson carries the settings as an escaped JSON string, here {"a":1}.
        JSONObject response = new JSONObject("{\"isSuccessful\":true,\"appSettingsJson\":\"{\\\"a\\\":1}\"}");

        assertTrue(((com.google.android.gms.internal.ads.h7_2<?>) SettingsResponseHandler.INSTANCE.d(response)).isDone());
        v9_2 stored = store.l;
        assertEquals("{\"a\":1}", stored.e_4);
        assertEquals("{\"a\":1}", prefs.getString("app_settings_json", null));
        assertEquals(stored.f, prefs.getLong("app_settings_last_update_ms", -1));
        assertEquals(1, announced.get());

        // Setting f to zero makes the refresh from the repeated response visible.
        stored.f = 0L;
        SettingsResponseHandler.INSTANCE.d(response);
        assertSame(stored, store.l);
        assertTrue(stored.f > 0);
        assertEquals(1, announced.get());

        SettingsResponseHandler.INSTANCE.d(new JSONObject("{\"isSuccessful\":false,\"appSettingsJson\":\"{}\"}"));
        assertSame(stored, store.l);
        try {
            SettingsResponseHandler.INSTANCE.d(new JSONObject("{\"isSuccessful\":true}"));
            fail();
        } catch (JSONException expected) {
        }
        // The store is a shared singleton, so its listener and editor are reset for the tests that
        // follow.
        store.c.clear();
        store.g = null;
    }
}
