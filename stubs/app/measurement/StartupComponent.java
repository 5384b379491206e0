// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal StartupComponent, which no registry serves: only what the files call.
package app.measurement;

public class StartupComponent {
    public StartupComponent(com.google.android.gms.measurement.internal.l_2 scion) {
    }

    public void j() {
    }
}
