// Stand-in for the Google Mobile Ads SDK's internal w7_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface w7_2 {
    void l1(wrapper.ObjectWrapper<?> context, String key, String packageName) throws android.os.RemoteException;
}
