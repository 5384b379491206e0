// Stand-in for the Google Mobile Ads SDK's internal NativeTemplateLoader, which no registry serves: only what the files call.
package app.ads2;

public class NativeTemplateLoader {
    public nativead.CustomTemplateAd.ClickListener listener;

    public static nativead.CustomTemplateAd convert(NativeTemplateLoader loader, com.google.android.gms.internal.ads.c2_2 ad) {
        return new TemplateAdImpl();
    }
}
