package continuation;

import coroutine.CancellableResumableImpl;

import kotlin.coroutines.Continuation;

/** The once-only continuation as the native loader names it. */
public final class SafeResumable<T> extends CancellableResumableImpl<T> {
    public SafeResumable(Continuation<? super T> delegate) {
        super(delegate, 0);
    }
}
