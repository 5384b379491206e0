/*
 * Subinterface of Callback for values that adds no members of its own.
 */
package app.util.types;

public interface ValueCallback<V> extends Callback<V> {

}
