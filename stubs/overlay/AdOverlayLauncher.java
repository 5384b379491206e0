// Stand-in for the Google Mobile Ads SDK's overlay launcher under the name AdOverlayLauncher (one launcher: overlay.OverlayLauncher).
package overlay;

public class AdOverlayLauncher extends OverlayLauncher {
    public static void show(android.content.Context context, com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel info, boolean fromUser) {
        launch(context, info, fromUser);
    }
}
