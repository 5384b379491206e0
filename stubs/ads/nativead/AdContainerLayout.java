// Stand-in for the Google Mobile Ads SDK's internal AdContainerLayout, which no registry serves: only what the files call.
package ads.nativead;

public class AdContainerLayout extends android.widget.FrameLayout {
    public AdContainerLayout(android.content.Context context) {
        super(context);
    }
}
