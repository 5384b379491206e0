// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal n_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.measurement;

public interface n_2 {
}
