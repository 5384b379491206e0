// Stand-in for the Google Mobile Ads SDK's internal ConfigKeys, which no registry serves: only what the files call.
package app.ads2;

public class ConfigKeys {
    public static final ConfigKey QUEUE_MAX_SIZE = new ConfigKey("gads:event_queue:max_size", 100);
    public static final ConfigKey QUEUE_FLUSH_MS = new ConfigKey("gads:event_queue:flush_ms", 1000);
    public static final ConfigKey USE_FIRST_SESSION_DELEGATE = new ConfigKey("gads:omid:use_first_delegate", true);
}
