// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal EventParcel, which no registry serves: only what the files call.
package app.measurement;

public class EventParcel {
}
