// Stand-in for the Google Mobile Ads SDK's internal BackgroundTask, which no registry serves: only what the files call.
package app.display;

public interface BackgroundTask {
    void execute();
}
