// Stand-in for the Google Mobile Ads SDK's internal EngineTimeoutTask, which no registry serves: only what the files call.
package app.ads2;

public class EngineTimeoutTask implements Runnable {
    public EngineTimeoutTask(JsEngineLoader loader, EngineLoadCallback callback, com.google.android.gms.internal.ads.o3_2 engine, int mode) {
    }

    @Override
    public void run() {
    }
}
