// Stand-in for the Firebase Analytics (GMS measurement) SDK's scion (as l_2), which no registry serves: its parts are created on first use, and only what the files call is here.
package com.google.android.gms.measurement.internal;

public class l_2 {
    public android.content.Context a;
    public android.content.Context context;
    public String b;
    public final Config g = new Config();
    public final Part h = new Part();
    public final Part l = new Part();
    public g_2 t;
    public p_2 u;
    public app.measurement.StartupComponent v;
    public e_2 w;
    public boolean x;
    public int E;
    public final java.util.concurrent.atomic.AtomicInteger F = new java.util.concurrent.atomic.AtomicInteger();
    public long G;
    private final Logs logs = new Logs();
    private final Scheduler scheduler = new Scheduler();
    private final Part pending = new Part();
    private final Upload upload = new Upload();
    private app.measurement.MeasurementPublisher publisher;
    private r_2 helper;
    private j_2 prefs;

    public Scheduler b() {
        return scheduler;
    }

    public boolean g() {
        return !android.text.TextUtils.isEmpty(b);
    }

    public boolean e() {
        return isEnabled();
    }

    public boolean isEnabled() {
        return g.enabled;
    }

    public synchronized app.measurement.MeasurementPublisher u() {
        if (publisher == null) {
            publisher = new app.measurement.MeasurementPublisher(this);
        }
        return publisher;
    }

    public synchronized p_2 x() {
        if (u == null) {
            u = new p_2(this);
        }
        return u;
    }

    public Logs C() {
        return logs;
    }

    public Logs getLog() {
        return logs;
    }

    public synchronized r_2 z() {
        if (helper == null) {
            helper = new r_2(this);
        }
        return helper;
    }

    public synchronized j_2 s() {
        if (prefs == null) {
            prefs = new j_2(this);
        }
        return prefs;
    }

    public synchronized e_2 p() {
        if (w == null) {
            w = new e_2(this, null);
        }
        return w;
    }

    public Part q() {
        return pending;
    }

    public Upload y() {
        return upload;
    }

    public Utils getUtils() {
        return new Utils();
    }

    public static final class Config {
        public Object a;
        public boolean enabled;
        /**
         * Never written, so getBoolean gives null and hasCollectionSetting false for every key;
         * the SDK reads these settings from the app's manifest meta-data.
         */
        private final java.util.Map<String, Boolean> values = new java.util.HashMap<>();

        public long getVersion() {
            return 0L;
        }

        public Boolean getBoolean(String key) {
            return values.get(key);
        }

        public boolean isEnabled(Object appId, String flag) {
            return Boolean.TRUE.equals(values.get(flag));
        }

        public boolean hasCollectionSetting() {
            return values.containsKey("firebase_analytics_collection_enabled");
        }

        public boolean skipsRegistrationCheck() {
            return false;
        }
    }

    public static final class Part {
        public void k() {
        }
    }

    public static final class Task {
        public void a() {
        }
    }

    public static final class Scheduler {
        public void f() {
        }
    }

    public static final class Upload {
        public final Task d = new Task();
    }

    public static final class Utils {
        public void sendValue(com.google.android.gms.internal.measurement.n_2 receiver, boolean value) {
        }
    }

    public static final class Logs {
        public final app.measurement.LogChannel f = new app.measurement.LogChannel();
        public final app.measurement.LogChannel i = new app.measurement.LogChannel();
        public final app.measurement.LogChannel l = new app.measurement.LogChannel();
        public final app.measurement.LogChannel m = new app.measurement.LogChannel();
        public final app.measurement.LogChannel n = new app.measurement.LogChannel();
        public final app.measurement.LogChannel error = f;
        public final app.measurement.LogChannel verbose = m;
    }
}
