// Stand-in for the Google Mobile Ads SDK's internal NativeAdAssets, which no registry serves: only what the files call.
package app.ads2;

public class NativeAdAssets {
    public android.view.View adChoicesView;
    public Object adChoicesInfo;
    public VideoController videoController;

    public Object getAdChoicesInfo() {
        return adChoicesInfo;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface VideoController {
        void setListener(WebViewBridge listener);
    }
}
