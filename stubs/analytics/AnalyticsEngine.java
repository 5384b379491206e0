// Stand-in for the Firebase Analytics (GMS measurement) SDK's upload engine, which no registry serves: only what the files call.
package analytics;

public class AnalyticsEngine {
    public java.util.List<Runnable> pendingTasks;
    public NetworkMonitor networkMonitor;
    public AnalyticsDatabase database;
    public AnalyticsHost host;
    public PersistedState persistedState;
    public SessionManager sessionManager;
    public ReportBuilder reportBuilder;
    public UploadScheduler uploadScheduler;
    public UploadPolicy uploadPolicy;
    public int initializedCount;
    public int expectedCount;
    public boolean initialized;
    private final AnalyticsConfig config = new AnalyticsConfig();
    private final Scheduler scheduler = new Scheduler();
    private final com.google.android.gms.measurement.internal.l_2.Logs log = new com.google.android.gms.measurement.internal.l_2.Logs();
    private final java.util.Map<String, AppInfo> apps = new java.util.HashMap<>();
    private final java.util.Map<String, ConsentState> consents = new java.util.HashMap<>();

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public AppInfo getAppInfo(String appId) {
        return apps.get(appId);
    }

    /**
     * This stub stores nothing, whereas the SDK's engine writes the conditional property to its
     * database for that app.
     */
    public void saveConditionalProperty(ConditionalProperty property, AppInfo app) {
    }

    /**
     * This stub deletes nothing, whereas the SDK's engine removes the stored conditional property
     * for that app.
     */
    public void removeConditionalProperty(ConditionalProperty property, AppInfo app) {
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public void ensureStarted() {
    }

    public ConsentState getConsent(String packageName) {
        ConsentState consent = consents.get(packageName);
        return consent != null ? consent : ConsentState.fromString(null);
    }

    public void setConsent(String packageName, ConsentState consent) {
        consents.put(packageName, consent);
    }

    public void applyConsentChange(AppInfo app) {
    }

    public com.google.android.gms.measurement.internal.l_2.Logs getLog() {
        return log;
    }

    public void processPendingTasks() {
        java.util.List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        if (tasks != null) {
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    public AnalyticsConfig getConfig() {
        return config;
    }

    public Clock getClock() {
        return new Clock();
    }

    public void onInitialized() {
    }

    public static final class Scheduler {
        public void checkOnWorkerThread() {
        }
    }

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
