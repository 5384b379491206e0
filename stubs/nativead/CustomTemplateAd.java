// Stand-in for the Google Mobile Ads SDK's internal CustomTemplateAd, which no registry serves: only what the files call.
package nativead;

public class CustomTemplateAd {
    public interface ClickListener {
    }
}
