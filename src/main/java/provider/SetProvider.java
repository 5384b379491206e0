/*
 * On the first get, builds a set holding one value from each registered provider. It then drops
 * the providers and returns an unmodifiable view of that set on every later call.
 */
package provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.ValueProvider;

public class SetProvider<T> implements ValueProvider {
    public volatile Set<T> values = null;

    public volatile Set<ValueProvider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap<ValueProvider<T>, Boolean>());

    @Override
    public Object get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    Set<T> filled = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (ValueProvider<T> provider : providers) {
                            // Equal values from different providers collapse into one entry, and a
                            // null value makes the ConcurrentHashMap-backed set throw
                            // NullPointerException.
                            filled.add(provider.get());
                        }
                        // Providers are released after use; get never reads them again once values
                        // is set.
                        providers = null;
                    }
                    // Published only once filled, so no other thread sees a partial set.
                    values = filled;
                }
            }
        }
        return Collections.unmodifiableSet(values);
    }

    public SetProvider(Collection<ValueProvider<T>> collection) {
        providers.addAll(collection);
    }
}
