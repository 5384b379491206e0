// Stand-in for dagger.internal.MemoizedSentinel of older Dagger runtimes, which 2.51 no longer
// ships: the marker a component's lazily built slot holds until its object is first built.
package dagger.internal;

public final class MemoizedSentinel {
}
