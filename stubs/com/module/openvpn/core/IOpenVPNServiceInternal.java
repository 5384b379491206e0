// Stand-in for the OpenVPN engine's AIDL control interface; in process only.
package com.module.openvpn.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {
    String DESCRIPTOR = "com.module.openvpn.core.IOpenVPNServiceInternal";

    boolean stopVpn(boolean replaceConnection) throws RemoteException;

    abstract class Stub {
        public static class Proxy implements IOpenVPNServiceInternal {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean stopVpn(boolean replaceConnection) throws RemoteException {
                // Throws where an AIDL proxy would make a binder transaction, so only an
                // in-process stopVpn works.
                throw new RemoteException("remote OpenVPN service not supported");
            }
        }
    }
}
