// Stand-in for the Google Mobile Ads SDK's internal AdServiceClient, which no registry serves: only what the files call.
package app.ads2;

public class AdServiceClient {
    public Service service;

    public interface Service {
        boolean runWhenReady(app.remote.WrappedObject<?> task) throws android.os.RemoteException;
    }
}
