// Stand-in for the Google Mobile Ads SDK's internal OverlayLauncher, which no registry serves: only what the files call.
package overlay;

public class OverlayLauncher {
    public static void launch(android.content.Context context, com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel info, boolean fromUser) {
    }
}
