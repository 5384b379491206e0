package continuation;

/** Receives the one answer of an ad load. */
public interface Resumable<T> {
    void resume(T value);
}
