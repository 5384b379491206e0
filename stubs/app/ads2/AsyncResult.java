// Stand-in for the Google Mobile Ads SDK's internal AsyncResult, which no registry serves: only what the files call.
package app.ads2;

public interface AsyncResult {
    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
