// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ConsentFlags, which no registry serves: only what the files call.
package app.measurementflags;

public class ConsentFlags {
    public static final ConsentFlags instance = new ConsentFlags();

    public Flag get() {
        return new Flag();
    }

    public static final class Flag {
        public boolean isEnabled() {
            return false;
        }
    }
}
