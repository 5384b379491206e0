// Stand-in for the Google Mobile Ads SDK's internal AdapterInitTask, which no registry serves: only what the files call.
package app.ads2;

public class AdapterInitTask implements Runnable {
    public AdapterInitTask(AdapterInitializer initializer, com.google.android.gms.internal.ads.ib_2 adapter, AdapterInitCallback callback, java.util.ArrayList formats, String adapterClass) {
    }

    @Override
    public void run() {
    }
}
