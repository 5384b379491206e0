// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal UserProperty, which no registry serves: only what the files call.
package app.measurement;

public class UserProperty {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public UserProperty(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    public Object getValue() {
        return value;
    }
}
