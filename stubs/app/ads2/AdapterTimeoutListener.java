// Stand-in for the Google Mobile Ads SDK's internal AdapterTimeoutListener, which no registry serves: only what the files call.
package app.ads2;

public class AdapterTimeoutListener implements Runnable {
    public AdapterTimeoutListener(AdapterInitializer initializer, Object marker, com.google.android.gms.internal.ads.h7_2 result, String adapterClass, long startTime) {
    }

    @Override
    public void run() {
    }
}
