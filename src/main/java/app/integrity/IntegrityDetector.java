/*
 * Asks the on-device model manager to classify an event name for integrity issues, feeding a
 * 30-element zero feature vector alongside the name, and turns the returned label into a boolean.
 * Throwables are reported to CrashGuard rather than propagated.
 */
package app.integrity;

import com.facebook.appevents.ml.ModelManager;

import crashguard.CrashGuard;

import java.util.Arrays;

/**
 * Runs the on-device integrity model on an event name.
 */
public final class IntegrityDetector {
    public static boolean enabled;
    public static boolean checked;

    public static boolean detectIntegrityIssue(final String eventName) {
        // Returns false without running the model when CrashGuard reports true for this class.
        if (CrashGuard.isCrashing(IntegrityDetector.class)) {
            return false;
        }
        try {
            String integrity_type = null;
            if (!CrashGuard.isCrashing(IntegrityDetector.class)) {
                try {
                    float[] x = new float[30];
                    Arrays.fill(x, 0);
                    // One batch row is passed, made of the zero feature array and the event name;
                    // a null result is treated as the label "none".
                    String[] y =
                            ModelManager.f(
                                    ModelManager.Task.MTML_INTEGRITY_DETECT,
                                    new float[][]{x},
                                    new String[]{eventName});
                    integrity_type = y == null ? "none" : y[0];
                } catch (Throwable t) {
                    CrashGuard.handleThrowable(t, IntegrityDetector.class);
                }
            }

            // Only the label "none" maps to false; any other string taken from y[0] yields true.
            return !"none".equals(integrity_type);
        } catch (Throwable t) {
            CrashGuard.handleThrowable(t, IntegrityDetector.class);
            return false;
        }
    }
}
