// Stand-in for the Google Mobile Ads SDK's logger, which no registry serves; the files also call it as logging.ResultKt, app.logging.AdLog and util.AdLog. Writes to android.util.Log.
package logging;

public class AdLogger {
    private static final String TAG = "Ads";

    public static boolean isLoggable() {
        return android.util.Log.isLoggable(TAG, android.util.Log.DEBUG);
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void warn(String message, Throwable error) {
        android.util.Log.w(TAG, message, error);
    }

    public static void warnRemote(String message, Throwable error) {
        warn(message, error);
    }

    public static void error(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        android.util.Log.e(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        error(message, error);
    }

    public static void logException(String message, Throwable error) {
        error(message, error);
    }

    public static void logFailure(String message, Throwable error) {
        error(message, error);
    }

    public static void logRemoteError(String message, Throwable error) {
        error(message, error);
    }
}
