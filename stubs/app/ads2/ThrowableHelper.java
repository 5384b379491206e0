// Stand-in for the Google Mobile Ads SDK's internal ThrowableHelper, which no registry serves: only what the files call.
package app.ads2;

public class ThrowableHelper {
    public static final ThrowableHelper INSTANCE = new ThrowableHelper();

    public void addSuppressed(Throwable error, Throwable suppressed) {
        error.addSuppressed(suppressed);
    }
}
