package app.eventstore;

/** Stands in for datatransport's unit of work run inside the store's lock. */
public interface EventStoreAction {
    Object perform();
}
