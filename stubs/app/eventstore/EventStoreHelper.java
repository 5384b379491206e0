package app.eventstore;

/** Stands in for datatransport's SQLite helper of the event store. */
public class EventStoreHelper {
}
