// Stand-in for the Google Mobile Ads SDK's internal AssetNameLists, which no registry serves: only what the files call.
package app.ads2;

public class AssetNameLists {
    public static final com.google.android.gms.internal.ads.zzecl<String> CLICK_TRIGGER_ASSETS = com.google.android.gms.internal.ads.zzecl.s(java.util.Collections.<String>emptyList());
}
