// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal j_2, which no registry serves: only what the files call.
package com.google.android.gms.measurement.internal;

public class j_2 {
    public final l_2 a;
    public android.content.SharedPreferences c;
    public final LongPref e = new LongPref();
    public final StringPref f = new StringPref();
    public final StringPref s = new StringPref();
    public final StringPref t = new StringPref();
    public final BoolPref m = new BoolPref();
    public final BundlePref v = new BundlePref();
    private Boolean measurementEnabled;
    private boolean deferredCollection;

    public j_2(l_2 scion) {
        this.a = scion;
    }

    public void f() {
        if (c == null) {
            c = a.a.getSharedPreferences("com.google.android.gms.measurement.prefs", android.content.Context.MODE_PRIVATE);
        }
    }

    public android.content.SharedPreferences m() {
        f();
        return c;
    }

    public app.measurement.ConsentSettings n() {
        return app.measurement.ConsentSettings.DEFAULT;
    }

    public boolean s(int source) {
        return source <= m().getInt("consent_source", 100);
    }

    public Boolean o() {
        return measurementEnabled;
    }

    public void p(Boolean enabled) {
        measurementEnabled = enabled;
    }

    public void q(boolean deferred) {
        deferredCollection = deferred;
    }

    /**
     * Holds the value in memory only, while the SDK's preference wrappers read and write the
     * measurement SharedPreferences, so nothing stored here outlives the process.
     */
    public static final class LongPref {
        private long value;

        public long a() {
            return value;
        }

        public void b(long value) {
            this.value = value;
        }
    }

    public static final class StringPref {
        private String value;

        public String a() {
            return value;
        }

        public void b(String value) {
            this.value = value;
        }
    }

    public static final class BoolPref {
        private boolean value;

        public void a(boolean value) {
            this.value = value;
        }
    }

    public static final class BundlePref {
        private final android.os.Bundle value = new android.os.Bundle();

        public android.os.Bundle a() {
            return value;
        }
    }
}
