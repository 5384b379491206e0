// Stand-in for the Google Mobile Ads SDK's internal ObservableFuture, which no registry serves: only what the files call.
package app.ads2;

public interface ObservableFuture extends AsyncResult {
}
