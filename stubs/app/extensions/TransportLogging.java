package app.extensions;

import android.util.Log;

/** Stands in for datatransport's Logging: tagged debug and error lines. */
public final class TransportLogging {
    public static void debug(String tag, String message) {
        Log.d("TRuntime." + tag, message);
    }

    public static void debugFormat(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }
}
