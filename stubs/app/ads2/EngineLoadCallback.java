// Stand-in for the Google Mobile Ads SDK's internal EngineLoadCallback, which no registry serves: only what the files call.
package app.ads2;

public interface EngineLoadCallback {
    void onFailure();
}
