// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal e_2, which no registry serves: only what the files call.
package com.google.android.gms.measurement.internal;

public class e_2 {
    public final l_2 a;
    public boolean b;
    public String l;
    private final Object config;

    public e_2(l_2 scion, Object config) {
        this.a = scion;
        this.config = config;
    }

    public void h() {
    }

    public void j() {
    }

    public void g() {
    }

    public String k() {
        return a.b;
    }

    public String l() {
        return a.b;
    }
}
