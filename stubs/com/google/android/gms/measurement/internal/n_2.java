// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal n_2, which no registry serves: only what the files call.
package com.google.android.gms.measurement.internal;

public class n_2 {
    public final l_2 a;

    public n_2(l_2 scion) {
        this.a = scion;
    }
}
