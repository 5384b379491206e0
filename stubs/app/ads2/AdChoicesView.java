// Stand-in for the Google Mobile Ads SDK's internal AdChoicesView, which no registry serves: only what the files call.
package app.ads2;

public class AdChoicesView extends android.view.View {
    public AdChoicesView(android.content.Context context, AdChoicesInfo info, android.widget.RelativeLayout.LayoutParams params) {
        super(context);
        setLayoutParams(params);
    }
}
