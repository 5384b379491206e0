/*
 * A singleton provider that always returns null; DelegateProvider compares against this instance
 * to tell whether a real delegate has been set.
 */
package provider;

import inject.ValueProvider;

public final class AbsentProvider implements ValueProvider {

    public static final AbsentProvider INSTANCE = new AbsentProvider();

    @Override
    public final Object get() {
        int initialValue = DelegateProvider.INITIAL_VALUE;
        return null;
    }
}
