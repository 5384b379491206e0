package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Passes the first answer of a load to the waiting coroutine; later answers, such as a banner's
 * refresh, are dropped.
 */
public class CancellableResumableImpl<T> implements CancellableResumable<T> {
    private final Continuation<? super T> delegate;
    public final int mode;
    private Object value = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    public CancellableResumableImpl(Continuation<? super T> delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    /** The waiting side (LoaderRegistry) handles its own cancellation, so nothing is attached. */
    public void setup() {
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return;
        }
        value = result;
        delegate.resumeWith(result);
    }

    /** The answer when it came already, else COROUTINE_SUSPENDED. */
    public Object result() {
        return value;
    }
}
