package app.eventstore;

import app.transport.DeliveryContext;
import app.transport.Event;

/** Stands in for datatransport's PersistedEvent: a stored event with its row id and destination. */
public abstract class EventRecord {
    public abstract long getId();

    public abstract DeliveryContext getRequest();

    public abstract Event getEvent();
}
