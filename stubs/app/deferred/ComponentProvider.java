package app.deferred;

/** Stands in for Firebase components' Provider. */
public interface ComponentProvider {
    Object get();
}
