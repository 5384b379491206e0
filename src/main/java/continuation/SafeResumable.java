package continuation;

import coroutine.CancellableResumableImpl;

/** The once-only continuation as the native loader names it. */
public final class SafeResumable<T> extends CancellableResumableImpl<T> {
    public SafeResumable(Resumable<? super T> delegate) {
        super(delegate, 0);
    }
}
