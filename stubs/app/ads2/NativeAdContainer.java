// Stand-in for the Google Mobile Ads SDK's internal NativeAdContainer, which no registry serves: only what the files call.
package app.ads2;

public interface NativeAdContainer extends AdViewInteractionHandler {
    android.view.View findViewByAssetId(String assetId);

    android.view.View getContainerView();

    android.widget.FrameLayout getOverlayFrame();

    void registerAsset(String assetName, android.view.View view, boolean clickable);

    String getAdChoicesAssetName();

    wrapper.WrappedObject getMediaScaleType();
}
