// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ConditionalProperty, which no registry serves: only what the files call.
package app.measurement;

public class ConditionalProperty {
    public ConditionalProperty(String appId, String origin, UserProperty property, long creationTimestamp, boolean active, String triggerEventName,
            EventParcel timedOutEvent, long triggerTimeout, EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
    }
}
