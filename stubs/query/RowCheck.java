package query;

import android.database.Cursor;

import app.eventstore.EventStore;

/** Stands in for datatransport's row test of the event store: whether the cursor has a row. */
public final class RowCheck implements EventStore.Function {
    public static final RowCheck INSTANCE = new RowCheck();

    @Override
    public Object apply(Object input) {
        return ((Cursor) input).moveToNext();
    }
}
