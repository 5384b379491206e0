// Stand-in for the Google Mobile Ads SDK's internal CrashReporter, which no registry serves: only what the files call.
package app.ads2;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance(android.content.Context context, SdkVersionInfo versionInfo) {
        return INSTANCE;
    }

    public static CrashReporter forContext(android.content.Context context, SdkVersionInfo versionInfo) {
        return INSTANCE;
    }

    public void report(Throwable error, String origin) {
        logging.AdLogger.error(origin, error);
    }
}
