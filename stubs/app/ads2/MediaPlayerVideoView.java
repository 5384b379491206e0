// Stand-in for the Google Mobile Ads SDK's internal MediaPlayerVideoView, which no registry serves: only what the files call.
package app.ads2;

public class MediaPlayerVideoView {
    public static final java.util.Map<Integer, String> CODE_NAMES = new java.util.HashMap<>();
    public JsEventSink listener;
    public Integer bitRate;
    public PlayerListener playerListener;
}
