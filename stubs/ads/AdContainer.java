// Stand-in for the Google Mobile Ads SDK's internal AdContainer, which no registry serves: only what the files call.
package ads;

public class AdContainer {
    public android.view.View spacer;
    public android.view.ViewGroup container;
}
