// Stand-in for Play services' BaseGmsClient (as b_2), which no registry serves: the constructor and the two callback types the files name.
package com.google.android.gms.common.internal;

public abstract class b_2<T extends android.os.IInterface> {
    public b_2(android.content.Context context, android.os.Looper looper, int serviceId, a_2 connected, b_3 failed, String realClientName) {
    }

    public interface a_2 {
    }

    public interface b_3 {
    }
}
