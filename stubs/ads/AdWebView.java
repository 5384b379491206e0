// Stand-in for the Google Mobile Ads SDK's internal AdWebView, which no registry serves: only what the files call.
package ads;

public class AdWebView implements AdViewHost {
    public final java.util.List<AdEventListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public void dispatchEvent(com.google.android.gms.internal.ads.k8_2<AdEventListener> event) {
        for (AdEventListener listener : listeners) {
            event.d(listener);
        }
    }
}
