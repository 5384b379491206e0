/*
 * Compares by identity, unlike datatransport's PersistedEvent, which compares by value.
 */
package app.eventstore;

import app.transport.DeliveryContext;
import app.transport.Event;

/** Stands in for datatransport's PersistedEvent value class. */
public final class StoredEvent extends EventRecord {
    private final long id;
    private final DeliveryContext request;
    private final Event event;

    public StoredEvent(long id, DeliveryContext request, Event event) {
        this.id = id;
        this.request = request;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public DeliveryContext getRequest() {
        return request;
    }

    @Override
    public Event getEvent() {
        return event;
    }
}
