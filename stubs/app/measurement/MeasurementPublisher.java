// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal MeasurementPublisher, which no registry serves: only what the files call.
package app.measurement;

public class MeasurementPublisher {
    public final com.google.android.gms.measurement.internal.l_2 a;
    public final StateResetter stateResetter;
    public final java.util.concurrent.atomic.AtomicReference<String> storedIdRef = new java.util.concurrent.atomic.AtomicReference<>();

    public MeasurementPublisher(com.google.android.gms.measurement.internal.l_2 scion) {
        this.a = scion;
        this.stateResetter = new StateResetter(scion);
    }

    public void f() {
    }

    public void g() {
    }

    public void setConsent(ConsentSettings consent, int source, long time) {
    }

    public void applyConsent(ConsentSettings consent) {
    }

    public void startCollection() {
    }

    public void registerListener(app.dynamic.ObjectHandle listener) {
    }
}
