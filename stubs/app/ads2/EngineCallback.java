// Stand-in for the Google Mobile Ads SDK's internal EngineCallback, which no registry serves: only what the files call.
package app.ads2;

public class EngineCallback {
    public EngineCallback(JsEngineLoader loader, EngineLoadCallback callback, com.google.android.gms.internal.ads.o3_2 engine) {
    }

    public EngineCallback(JsEngineLoader loader, com.google.android.gms.internal.ads.o3_2 engine, app.util.ParamsBuilder params) {
    }
}
