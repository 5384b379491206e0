// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal g_2, which no registry serves: only what the files call.
package com.google.android.gms.measurement.internal;

public class g_2 {
    public g_2(l_2 scion) {
    }

    public void h() {
    }
}
