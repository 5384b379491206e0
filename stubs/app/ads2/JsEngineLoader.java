// Stand-in for the Google Mobile Ads SDK's internal JsEngineLoader, which no registry serves: only what the files call.
package app.ads2;

public class JsEngineLoader {
    public android.content.Context context;
    public SdkVersionInfo versionInfo;
    public String source;
}
