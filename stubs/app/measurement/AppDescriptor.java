// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal AppDescriptor, which no registry serves: only what the files call.
package app.measurement;

public interface AppDescriptor {
}
