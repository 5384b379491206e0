// Stand-in for the Google Mobile Ads SDK's internal CsiTicker, which no registry serves: only what the files call.
package ads;

public class CsiTicker {
    public final Object lock = new Object();
    public final java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
    public CsiEndpoint endpoint = new CsiEndpoint();

    public CsiEndpoint snapshot() {
        return endpoint;
    }

    public void put(String key, String value) {
        synchronized (lock) {
            params.put(key, value);
        }
    }
}
