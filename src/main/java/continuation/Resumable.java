package continuation;

import kotlin.coroutines.Continuation;

/** The continuation an ad load resumes with its one answer. */
public interface Resumable<T> extends Continuation<T> {
    default void resume(T value) {
        resumeWith(value);
    }
}
