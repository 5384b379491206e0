// Stand-in for the Google Mobile Ads SDK's internal AdLoadRequest, which no registry serves: only what the files call.
package ads;

public class AdLoadRequest {
    public Listener listener;

    public interface Listener {
        void onAdFailedToLoad(int code) throws android.os.RemoteException;
    }
}
