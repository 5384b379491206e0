package metadata;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.eventstore.EventStore;

/** Stands in for datatransport's metadata reader: rows (event_id, name, value) grouped by event id. */
public final class MetadataCollector implements EventStore.Function {
    public final Map map;

    public MetadataCollector(Map map) {
        this.map = map;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<EventStore.Metadata> set = (Set<EventStore.Metadata>) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }
}
