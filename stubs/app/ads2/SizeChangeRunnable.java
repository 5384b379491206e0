// Stand-in for the Google Mobile Ads SDK's internal SizeChangeRunnable, which no registry serves: only what the files call.
package app.ads2;

public class SizeChangeRunnable implements Runnable {
    public SizeChangeRunnable(Object owner, int width, int height, int degrees, float ratio) {
    }

    @Override
    public void run() {
    }
}
