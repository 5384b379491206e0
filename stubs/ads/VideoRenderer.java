// Stand-in for the Google Mobile Ads SDK's internal VideoRenderer, which no registry serves: only what the files call.
package ads;

public class VideoRenderer {
    public boolean stopped;

    public void stop() {
    }

    public void release() {
    }
}
