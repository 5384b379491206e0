// Stand-in for the Google Mobile Ads SDK's internal ScreenStateTracker, which no registry serves: only what the files call.
package ads;

public class ScreenStateTracker {
    public boolean screenOff;

    public static void setScreenOff(ScreenStateTracker tracker, boolean off) {
        tracker.screenOff = off;
    }
}
