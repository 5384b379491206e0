// Stand-in for the Google Mobile Ads SDK's internal v6_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface v6_2 {
    void j(w7_2 adapter) throws android.os.RemoteException;
}
