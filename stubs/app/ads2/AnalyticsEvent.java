// Stand-in for the Google Mobile Ads SDK's internal AnalyticsEvent, which no registry serves: only what the files call.
package app.ads2;

public class AnalyticsEvent {
    public final String action;
    public final java.util.HashMap<String, String> params = new java.util.HashMap<>();

    private AnalyticsEvent(String action) {
        this.action = action;
    }

    public static AnalyticsEvent create(String action) {
        return new AnalyticsEvent(action);
    }

    public java.util.Map<String, String> getParams() {
        return params;
    }
}
