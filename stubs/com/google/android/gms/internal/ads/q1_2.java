// Stand-in for the Google Mobile Ads SDK's internal q1_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface q1_2 {
    wrapper.WrappedObject f() throws android.os.RemoteException;
}
