// Stand-in for the Google Mobile Ads SDK's internal JsEngineLoadedListener, which no registry serves: only what the files call.
package app.ads2;

public interface JsEngineLoadedListener {
    void onJsEngineLoaded(Object engine);
}
