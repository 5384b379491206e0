// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ConsentState, which no registry serves: only what the files call.
package analytics;

public class ConsentState {
    public final String value;

    private ConsentState(String value) {
        this.value = value == null ? "" : value;
    }

    public static ConsentState fromString(String value) {
        return new ConsentState(value);
    }

    public boolean hasChangedFrom(ConsentState other) {
        return other == null || !value.equals(other.value);
    }
}
