// Stand-in for the Google Mobile Ads SDK's internal AdAppState, which no registry serves: only what the files call.
package app.ads2;

public class AdAppState {
    public android.content.Context context;
    public SdkVersionInfo versionInfo;

    public app.display.Settings getSharedSettings() {
        return app.display.SettingsStore.instance;
    }
}
