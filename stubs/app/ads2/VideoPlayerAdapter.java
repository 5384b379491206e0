// Stand-in for the Google Mobile Ads SDK's internal VideoPlayerAdapter, which no registry serves: only what the files call.
package app.ads2;

public class VideoPlayerAdapter {
    public PlayerListener listener;
}
