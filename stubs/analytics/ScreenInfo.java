// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ScreenInfo, which no registry serves: only what the files call.
package analytics;

public class ScreenInfo {
    public long screenId;
    public String screenName;
    public String screenClass;
}
