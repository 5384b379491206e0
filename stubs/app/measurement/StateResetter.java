// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal StateResetter, which no registry serves: only what the files call.
package app.measurement;

public class StateResetter {
    public final com.google.android.gms.measurement.internal.l_2 a;

    public StateResetter(com.google.android.gms.measurement.internal.l_2 scion) {
        this.a = scion;
    }

    public boolean isPending() {
        return false;
    }

    public boolean isDue() {
        return false;
    }
}
