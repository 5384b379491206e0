// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ServiceComponent, which no registry serves: only what the files call.
package app.measurement;

public interface ServiceComponent {
    void checkState();

    android.os.Handler scheduler();
}
