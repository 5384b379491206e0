// Stand-in for Firebase components' Deferred: a value that may arrive later, and the listener told
// when it does.
package inject;

public interface PendingValue<T> {
    void addListener(Listener<T> listener);

    interface Listener<T> {
        void onResult(ValueProvider<T> provider);
    }
}
