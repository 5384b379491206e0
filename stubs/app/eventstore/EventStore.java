package app.eventstore;

import app.encoding.Encoding;

/** Stands in for datatransport's SQLite event store: its default encoding, query function and event metadata. */
public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public interface Function {
        Object apply(Object input);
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
