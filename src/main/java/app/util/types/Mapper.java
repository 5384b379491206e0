/*
 * Pairs a value callback with a function from T to V, and can supply a Transformer view.
 */
package app.util.types;

import kotlin.jvm.functions.Function1;

public interface Mapper<T, V> extends ValueCallback<V>, Function1<T, V> {
    Transformer<T, V> asTransformer();

    public interface Transformer<T, V> extends CombinedCallback, Function1<T, V> {
    }
}
