package app.scheduling;

import app.transport.DeliveryContext;

/** Stands in for datatransport's work initializer that hands every stored context back to its scheduler. */
public final class ContextRescheduler {
    public final Store store;
    public final Scheduler scheduler;

    public ContextRescheduler(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Store {
        Iterable<DeliveryContext> loadActiveContexts();
    }

    public interface Scheduler {
        void schedule(DeliveryContext context, int attempt);
    }
}
