// Stand-in for the Google Mobile Ads SDK's internal eb0, which no registry serves: only what the files call.
package app.ads2;

public interface eb0 extends AsyncResult {
}
