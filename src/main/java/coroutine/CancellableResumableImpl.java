package coroutine;

import continuation.Resumable;

/**
 * Passes the first answer of a load to the waiting side; later answers, such as a banner's
 * refresh, are dropped.
 */
public class CancellableResumableImpl<T> implements CancellableResumable<T> {
    /** What result() returns while the answer is still to come. */
    public static final Object PENDING = new Object();

    private final Resumable<? super T> delegate;
    public final int mode;
    private Object value = PENDING;

    public CancellableResumableImpl(Resumable<? super T> delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    /** The waiting side (LoaderRegistry) handles its own cancellation, so nothing is attached. */
    public void setup() {
    }

    @Override
    public void resume(T result) {
        if (value != PENDING) {
            return;
        }
        value = result;
        delegate.resume(result);
    }

    public Object result() {
        return value;
    }
}
