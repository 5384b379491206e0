// Stand-in for the Google Mobile Ads SDK's internal NativeAdViewBinder, which no registry serves: only what the files call.
package app.ads2;

public class NativeAdViewBinder extends ViewTracker {
    public RenderingOptions renderingOptions;
    public NativeAdAssets nativeAd;
    public AdChoicesOptions adChoicesOptions;
    public java.util.concurrent.Executor executor;
    public ImageProvider imageProvider;

    public static void applyPlacement(android.widget.RelativeLayout.LayoutParams params, int placement) {
    }

    public boolean isVideoAvailable(android.view.ViewGroup group) {
        return false;
    }

    public interface RenderingOptions {
        boolean isNativeRendering();

        boolean isCustomRendering();
    }

    public interface ImageProvider {
        com.google.android.gms.internal.ads.q1_2 getImage();
    }
}
