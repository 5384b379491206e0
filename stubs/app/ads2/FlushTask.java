// Stand-in for the Google Mobile Ads SDK's internal FlushTask, which no registry serves: only what the files call.
package app.ads2;

public class FlushTask implements Runnable {
    public FlushTask(EventSink queue) {
    }

    @Override
    public void run() {
    }
}
