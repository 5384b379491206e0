// Stand-in for the Google Mobile Ads SDK's internal ViewTracker, which no registry serves: only what the files call.
package app.ads2;

public class ViewTracker {
    public AdState adState;
    public Reporter reporter;
    public AdInfo adInfo;

    public interface AdState {
        android.view.View view();

        int formatType();
    }

    public interface Reporter {
        void report(String adUnitId, String format, boolean hasMediaView);
    }

    public static final class AdInfo {
        public String adUnitId;
    }
}
