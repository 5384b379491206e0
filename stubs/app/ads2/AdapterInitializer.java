// Stand-in for the Google Mobile Ads SDK's internal AdapterInitializer, which no registry serves: only what the files call.
package app.ads2;

public class AdapterInitializer {
    public java.util.concurrent.ScheduledExecutorService scheduler;
    public final java.util.List<String> pendingAdapters = new java.util.ArrayList<>();
    public EventSink eventSink;
    public java.util.concurrent.Executor callbackExecutor;
    public java.util.concurrent.Executor backgroundExecutor;
    public AdapterFactory adapterFactory;

    public void updateStatus(String adapterClass, boolean ready, String description, int latency) {
    }

    public Object currentStatus() {
        return null;
    }

    public interface EventSink {
        void post(Object event);
    }

    public interface AdapterFactory {
        com.google.android.gms.internal.ads.ib_2 create(String adapterClass, org.json.JSONObject config) throws com.google.android.gms.internal.ads.zzdqz;
    }
}
