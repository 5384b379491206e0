// Stand-in for the Google Mobile Ads SDK's internal JsEngineSession, which no registry serves: only what the files call.
package app.ads2;

public interface JsEngineSession {
    void registerHandler(String path, Object handler);

    void finish();
}
