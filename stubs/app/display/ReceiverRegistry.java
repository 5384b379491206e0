// Stand-in for the Google Mobile Ads SDK's internal ReceiverRegistry, which no registry serves: only what the files call.
package app.display;

public class ReceiverRegistry {
    public final java.util.Map<android.content.BroadcastReceiver, android.content.IntentFilter> receivers = new java.util.WeakHashMap<>();
}
