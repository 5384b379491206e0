// Stand-in for the Google Mobile Ads SDK's internal EngineLoadTask, which no registry serves: only what the files call.
package app.ads2;

public class EngineLoadTask implements Runnable {
    public EngineLoadTask(com.google.android.gms.internal.ads.o3_2 engine, String source, int mode) {
    }

    @Override
    public void run() {
    }
}
