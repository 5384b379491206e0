// Stand-in for Play services' BaseGmsClient, which no registry serves: the constructor and the two callback types the files name.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient<T extends android.os.IInterface> {
    public BaseGmsClient(android.content.Context context, android.os.Looper looper, int serviceId, BaseConnectionCallbacks connected, BaseOnConnectionFailedListener failed, String realClientName) {
    }

    public interface BaseConnectionCallbacks {
    }

    public interface BaseOnConnectionFailedListener {
    }
}
