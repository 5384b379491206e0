// Stand-in for the Google Mobile Ads SDK's internal EngineGmsgHandler, which no registry serves: only what the files call.
package app.ads2;

public class EngineGmsgHandler {
    public EngineGmsgHandler(com.google.android.gms.internal.ads.o3_2 engine, EngineCallback callback) {
    }
}
