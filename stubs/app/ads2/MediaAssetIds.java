// Stand-in for the Google Mobile Ads SDK's internal MediaAssetIds, which no registry serves: only what the files call.
package app.ads2;

public class MediaAssetIds {
    public static final com.google.android.gms.internal.ads.zzecl<String> MEDIA_VIEW_IDS = com.google.android.gms.internal.ads.zzecl.s(java.util.Collections.<String>emptyList());
}
