/*
 * Checks the order in which DataCollectionSettings decides dataCollectionEnabled: a stored
 * preference wins, then the manifest meta-data, then a default of true. Each helper writes one of
 * these sources directly, and every assertion builds a new instance so the sources are read again.
 */
package datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionSettingsTest {
    private static final String KEY = "firebase_data_collection_default_enabled";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * commit writes synchronously, so the next constructor already sees the value; the file name
     * ends in the same name the constructor gets as its second argument.
     */
    private void store(boolean value) {
        app.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:app", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY, value).commit();
    }

    private void metaData(boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY, value);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = bundle;
    }

    @Test
    public void storedPreferenceThenManifestThenTrue() {
        assertTrue(new DataCollectionSettings(app, "app", null).dataCollectionEnabled);
        metaData(false);
        assertFalse(new DataCollectionSettings(app, "app", null).dataCollectionEnabled);
        store(true);
        assertTrue(new DataCollectionSettings(app, "app", null).dataCollectionEnabled);
        store(false);
        assertFalse(new DataCollectionSettings(app, "app", null).dataCollectionEnabled);
        // Nothing is stored under the name other, so this instance falls back to the manifest's
        // false.
        assertFalse(new DataCollectionSettings(app, "other", null).dataCollectionEnabled);
    }
}
