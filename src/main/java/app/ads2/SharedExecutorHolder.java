/*
 * Holds one static ThreadPool, constructed with the argument 4, shared by all callers.
 */
package app.ads2;

public final class SharedExecutorHolder {
    public static final ThreadPool EXECUTOR = new ThreadPool(4);

}
