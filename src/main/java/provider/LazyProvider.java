/*
 * A memoizing provider using double-checked locking. The first get calls the delegate once, stores
 * its result and drops the delegate; later calls return the stored value.
 */
package provider;

import inject.ValueProvider;

public class LazyProvider<T> implements ValueProvider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider<T> delegate;
    public volatile Object value = UNINITIALIZED;

    public LazyProvider(ValueProvider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object value = this.value;
        Object valueChecked;
        // Using the UNINITIALIZED sentinel rather than null lets a null result be cached as well.
        if (value == LazyProvider.UNINITIALIZED) {
            synchronized(this) {
                value = this.value;
                if (value == UNINITIALIZED) {
                    valueChecked = this.delegate.get();
                    this.value = valueChecked;
                    this.delegate = null;
                    value = valueChecked;
                }
            }
        }
        valueChecked = value;
        return (T) valueChecked;
    }
}
