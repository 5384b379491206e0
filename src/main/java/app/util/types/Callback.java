package app.util.types;

/**
 * Common base of the callable types here; it declares no members.
 */
public interface Callback<R> {
}
