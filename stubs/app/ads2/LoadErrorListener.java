// Stand-in for the Google Mobile Ads SDK's internal LoadErrorListener, which no registry serves: only what the files call.
package app.ads2;

public interface LoadErrorListener {
    void onLoadException(String name, java.io.IOException error);

    void onLoadError(String name, java.io.IOException error);
}
