// Stand-in for the Google Mobile Ads SDK's internal CsiReporter, which no registry serves: only what the files call.
package ads;

public class CsiReporter {
    public final java.util.Set<String> reportedErrors = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    public String sdkVersion;
    public final java.util.LinkedHashMap<String, String> baseParams = new java.util.LinkedHashMap<>();
    public final java.util.concurrent.BlockingQueue<CsiTicker> queue = new java.util.concurrent.LinkedBlockingQueue<>();

    public java.util.Map<String, String> merge(java.util.LinkedHashMap<String, String> base, java.util.Map<String, String> params) {
        java.util.Map<String, String> merged = new java.util.LinkedHashMap<>(base);
        merged.putAll(params);
        return merged;
    }

    public void report(java.util.Map<String, String> params, CsiEndpoint endpoint) {
    }
}
