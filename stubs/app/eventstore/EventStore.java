package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.encoding.Encoding;
import app.transport.DeliveryContext;

/** Stands in for datatransport's SQLite event store: its default encoding, query function and event metadata. */
public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public interface Function {
        Object apply(Object input);
    }

    public interface Clock {
        long now();
    }

    public SQLiteDatabase database;
    public Clock clock = System::currentTimeMillis;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // This store records no contexts, so none has an id.
    public Long getContextId(SQLiteDatabase database, DeliveryContext context) {
        return null;
    }

    // Applies the function to the cursor, then closes it.
    public static Object withCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static final class Metadata {
        public final String name;
        public final String value;
        public final Object extra;

        public Metadata(String name, String value, Object extra) {
            this.name = name;
            this.value = value;
            this.extra = extra;
        }
    }
}
