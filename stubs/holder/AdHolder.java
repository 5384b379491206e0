// Stand-in for the Google Mobile Ads SDK's internal AdHolder, which no registry serves: only what the files call.
package holder;

public class AdHolder implements nativead.CustomTemplateAd.ClickListener {
    public Object onEvent;
}
