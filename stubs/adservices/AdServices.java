// Stand-in for the Google Mobile Ads SDK's services singleton, which no registry serves. The files also reach it as app.ads.util.AdServices, AdsContext, AdRuntime, AdsRuntime and app.ads.util.o_2: one instance.
package adservices;

public class AdServices {
    public static final AdServices instance = new app.ads.util.o_2();

    public final Clock clock = new Clock();
    public final Runtime runtime = new Runtime();
    public final ViewManager viewManager = new ViewManager();
    public final AdTracker adTracker = new AdTracker();
    public final overlay.AdOverlayLauncher overlayLauncher = new overlay.AdOverlayLauncher();
    public final app.ads2.AdAppState appState = new app.ads2.AdAppState();
    public final ActivityTracker activityTracker = new ActivityTracker();
    public final app.ads2.SdkEnvironment environment = new app.ads2.SdkEnvironment();
    public final app.ads2.CrashReporter crashReporter = app.ads2.CrashReporter.getInstance(null, null);
    public final Pinger c = new Pinger();
    public final SettingsSupplier g = new SettingsSupplier();
    public final Clock j = clock;

    public static final class Clock {
        public long now() {
            return System.currentTimeMillis();
        }

        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long b() {
            return System.currentTimeMillis();
        }

        public long elapsedRealtime() {
            return android.os.SystemClock.elapsedRealtime();
        }
    }

    public static final class Runtime {
        private final ads.CsiReporter csiReporter = new ads.CsiReporter();

        public app.display.Settings getSettings() {
            return app.display.SettingsStore.instance;
        }

        public ads.CsiReporter getCsiReporter() {
            return csiReporter;
        }
    }

    public static final class ViewManager {
        public void release(wrapper.ObjectHandle handle) {
        }
    }

    public static final class AdTracker {
        public final java.util.Set<ads.TrackedAd> entries = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    }

    public static final class ActivityTracker {
        /**
         * This stub always returns null, whereas the SDK's activity tracker gives the context of
         * the current activity when it has one.
         */
        public android.content.Context getActivityContext() {
            return null;
        }
    }

    public static final class Pinger {
        /**
         * This stub sends nothing, whereas the SDK sends an HTTP ping to the URL with the given
         * user agent.
         */
        public void j(android.content.Context context, String userAgent, String url) {
        }
    }

    public static final class SettingsSupplier {
        public Object e() {
            return app.display.SettingsStore.instance;
        }
    }
}
