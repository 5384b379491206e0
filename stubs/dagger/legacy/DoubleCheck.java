// Stand-in for DoubleCheck.reentrantCheck of older Dagger runtimes, which is private in 2.51: the
// check a component's lazily built slot makes when it stores the object it has just built.
package dagger.legacy;

import dagger.internal.MemoizedSentinel;

public final class DoubleCheck {
    private DoubleCheck() {
    }

    /**
     * Returns created, unless a recursive call already filled the slot with another object.
     */
    public static Object reentrantCheck(Object current, Object created) {
        if (!(current instanceof MemoizedSentinel) && current != created) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + current + " & " + created + ". This is likely due to a circular dependency.");
        }
        return created;
    }
}
