package app.deferred;

/** Stands in for Firebase components' Deferred: the handler called once the component is available. */
public interface DeferredComponent {
    interface Handler {
        void handle(ComponentProvider provider);
    }
}
