/*
 * Holds just a name, one time and metadata; datatransport's EventInternal also has a payload, code
 * and uptime.
 */
package app.transport;

import java.util.HashMap;
import java.util.Map;

/** Stands in for datatransport's EventInternal: a named event with its time and metadata. */
public final class Event {
    public final String name;
    public final long timeMillis;
    public final Map<String, String> metadata;

    public Event(String name, long timeMillis, Map<String, String> metadata) {
        this.name = name;
        this.timeMillis = timeMillis;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(name, timeMillis, new HashMap<>(metadata));
    }

    public static final class Builder {
        private final String name;
        private final long timeMillis;
        private final Map<String, String> metadata;

        public Builder(String name, long timeMillis, Map<String, String> metadata) {
            this.name = name;
            this.timeMillis = timeMillis;
            this.metadata = metadata;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public Event build() {
            return new Event(name, timeMillis, metadata);
        }
    }
}
