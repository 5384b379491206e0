// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal LogChannel, which no registry serves: only what the files call.
package app.measurement;

public class LogChannel {
    public void log(String message) {
        android.util.Log.v("FA", message);
    }

    public void log(String message, Object arg) {
        android.util.Log.v("FA", message + ": " + arg);
    }

    public void log(String message, Object arg1, Object arg2) {
        android.util.Log.v("FA", message + ": " + arg1 + ", " + arg2);
    }

    public void b(String message, Object arg) {
        log(message, arg);
    }

    public void c(String message, Object arg1, Object arg2) {
        log(message, arg1, arg2);
    }
}
