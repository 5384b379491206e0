// Stand-in for the Google Mobile Ads SDK's internal SignalPublisher, which no registry serves: only what the files call.
package app.adload;

public class SignalPublisher {
    public final app.ads2.FutureQueue queue = new app.ads2.FutureQueue();
}
