// Stand-in for the Google Mobile Ads SDK's internal AdapterInitCallback, which no registry serves: only what the files call.
package app.ads2;

public class AdapterInitCallback {
    public AdapterInitCallback(AdapterInitializer initializer, Object marker, String adapterClass, long startTime, com.google.android.gms.internal.ads.h7_2 result) {
    }

    public void onInitFailed(String message) throws android.os.RemoteException {
    }
}
