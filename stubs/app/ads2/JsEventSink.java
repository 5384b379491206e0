// Stand-in for the Google Mobile Ads SDK's internal JsEventSink, which no registry serves: only what the files call.
package app.ads2;

public interface JsEventSink {
    void dispatchEvent(String name, java.util.Map params);
}
