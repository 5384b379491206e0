/*
 * A provider whose value comes from a delegate that starts as AbsentProvider until it is replaced;
 * get passes straight through to the current delegate. addListener notifies at once when a real
 * delegate exists. Otherwise it chains the listener onto the pending ones through
 * ReportDispatcher.
 */
package provider;

import app.report.ReportDispatcher;
import inject.PendingValue;
import inject.ValueProvider;

public class DelegateProvider<T> implements ValueProvider<T>, PendingValue<T> {
    public static final int INITIAL_VALUE;

    public PendingValue.Listener<T> listener;
    public volatile ValueProvider<T> delegate;

    static {
        INITIAL_VALUE = 0;
    }

    public DelegateProvider(PendingValue.Listener<T> listener, ValueProvider<T> delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

    public void addListener(PendingValue.Listener<T> listener) {
        ValueProvider<T> delegate = this.delegate;
        AbsentProvider absent = AbsentProvider.INSTANCE;
        // This fast path takes no lock; because delegate is volatile, an assigned delegate is
        // visible here.
        if (delegate != absent) {
            listener.onResult(delegate);
            return;
        }
        ValueProvider<T> resolved = null;
        ValueProvider<T> local;
        synchronized (this) {
            // Re-read under the lock so that a delegate set between the first check and here is
            // not missed.
            local = this.delegate;
            if (local != absent) {
                resolved = local;
            } else {
                // No value yet: chain the new listener behind the existing one
                PendingValue.Listener<T> previous = this.listener;
                this.listener = new ReportDispatcher(previous, listener);
            }
        }
        if (resolved != null) {
            // Called outside the lock, so listener code never runs while holding this monitor.
            listener.onResult(local);
        }
    }

    @Override
    public T get() {
        return this.delegate.get();
    }
}
