package app.state;

/** Stands in for a Firebase components' state listener type (no member is called). */
public interface StateSource {
    interface Listener {
    }
}
