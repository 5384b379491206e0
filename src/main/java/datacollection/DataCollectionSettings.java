/*
 * Decides the initial data-collection flag. A value already stored in the per-suffix private
 * preferences wins. Otherwise the manifest meta-data entry under the same key is used, and if
 * neither exists the flag defaults to true. On API 24 and above the context is converted first,
 * and the converted context is kept and used for both lookups.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.ContextHelper;
import events.ChangePublisher;

public class DataCollectionSettings {
    public boolean dataCollectionEnabled;
    public final Context context;
    public final SharedPreferences preferences;
    public final ChangePublisher settings;

    public DataCollectionSettings(Context context, String nameSuffix, ChangePublisher settings) {
        Context storageContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            storageContext = ContextHelper.Api24.convert(storageContext);
        }
        this.context = storageContext;
        preferences =
                storageContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + nameSuffix, Context.MODE_PRIVATE);
        this.settings = settings;
        // contains is checked first because getBoolean alone cannot tell a stored true from its
        // default.
        boolean hasStoredValue = preferences.contains("firebase_data_collection_default_enabled");
        boolean enabled = true;
        if (hasStoredValue) {
            enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                // A missing package throws NameNotFoundException, which is ignored, so enabled
                // keeps its default of true.
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(
                                    storageContext.getPackageName(), PackageManager.GET_META_DATA);
                    // The null checks cover an absent ApplicationInfo or an app with no meta-data
                    // bundle.
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey(
                            "firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        dataCollectionEnabled = enabled;
    }
}
