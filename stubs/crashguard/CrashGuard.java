// Stand-in for the on-device model SDK's crash shield: a class that once threw is marked as
// crashing, and its guarded methods then step aside.
package crashguard;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashGuard {
    private static final Set<Class<?>> crashing = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static boolean isCrashing(Class<?> owner) {
        return crashing.contains(owner);
    }

    public static void handleThrowable(Throwable throwable, Class<?> owner) {
        crashing.add(owner);
    }

    /** Clears every mark (tests start each case from a clean guard). */
    public static void reset() {
        crashing.clear();
    }
}
