// Stand-in for the Google Mobile Ads SDK's internal TemplateAdImpl, which no registry serves: only what the files call.
package app.ads2;

public class TemplateAdImpl extends nativead.CustomTemplateAd {
    public Object nativeAd;
}
