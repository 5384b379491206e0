// Stand-in for the Google Mobile Ads SDK's internal SdkEnvironment, which no registry serves: only what the files call.
package app.ads2;

public class SdkEnvironment {
    public android.content.Context context;
    public SdkVersionInfo versionInfo;

    public app.display.Settings settings() {
        return app.display.SettingsStore.instance;
    }
}
