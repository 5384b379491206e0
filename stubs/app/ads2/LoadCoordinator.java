// Stand-in for the Google Mobile Ads SDK's internal LoadCoordinator, which no registry serves: only what the files call.
package app.ads2;

public class LoadCoordinator {
    public Handler requestHandler;

    public interface Handler {
        void handle(RequestInfo request);
    }
}
