// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal RolloutFlags, which no registry serves: only what the files call.
package app.measurementflags;

public class RolloutFlags {
    public static void check() {
    }
}
