// Stand-in for the Google Mobile Ads SDK's internal EventSink, which no registry serves: only what the files call.
package app.ads2;

public interface EventSink {
    void enqueue(AnalyticsEvent event);

    String serialize(AnalyticsEvent event);

    default void dispatch(String name, java.util.Map<String, String> params) {
        AnalyticsEvent event = AnalyticsEvent.create(name);
        event.params.putAll(params);
        enqueue(event);
    }
}
