package cursor;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

import app.eventstore.EventStore;
import app.eventstore.StoredEvent;
import app.transport.DeliveryContext;
import app.transport.Event;

/** Stands in for datatransport's event-row reader: one stored event per row (_id, transport_name, timestamp_ms). */
public final class CursorRowReader implements EventStore.Function {
    public final EventStore store;
    public final List out;
    public final DeliveryContext request;

    public CursorRowReader(EventStore store, List out, DeliveryContext request) {
        this.store = store;
        this.out = out;
        this.request = request;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // Every event gets an empty map, and the library reader's further columns, such as the
            // payload, are not read.
            out.add(new StoredEvent(cursor.getLong(0), request, new Event(cursor.getString(1), cursor.getLong(2), new HashMap<>())));
        }
        return null;
    }
}
