// Stand-in for the Google Mobile Ads SDK's internal ThreadCheck, which no registry serves: only what the files call.
package app.util;

public class ThreadCheck {
    public static boolean isMainThread() {
        return android.os.Looper.getMainLooper() == android.os.Looper.myLooper();
    }
}
