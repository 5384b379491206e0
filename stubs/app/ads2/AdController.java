// Stand-in for the Google Mobile Ads SDK's internal AdController, which no registry serves: only what the files call.
package app.ads2;

public class AdController {
    public View view;

    public interface View {
        void applyModel(com.google.android.gms.internal.ads.ob_2 model);
    }
}
