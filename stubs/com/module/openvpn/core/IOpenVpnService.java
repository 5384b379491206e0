// Stand-in for the OpenVPN engine's AIDL status interface ("com.module.openvpn.core.IServiceStatus").
// The stand-in services run in this process, so the proxy for a remote one is not supported.
package com.module.openvpn.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IOpenVpnService extends IInterface {
    String DESCRIPTOR = "com.module.openvpn.core.IServiceStatus";

    String getLogHeader() throws RemoteException;

    String getLastStatus() throws RemoteException;

    ParcelFileDescriptor openStatusFile(StatusCallback callback) throws RemoteException;

    abstract class Stub {
        /**
         * Every method but asBinder throws RemoteException where an AIDL proxy would make a binder
         * transaction, so only an in-process IOpenVpnService answers.
         */
        public static class Proxy implements IOpenVpnService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getLogHeader() throws RemoteException {
                throw new RemoteException("remote status service not supported");
            }

            @Override
            public String getLastStatus() throws RemoteException {
                throw new RemoteException("remote status service not supported");
            }

            @Override
            public ParcelFileDescriptor openStatusFile(StatusCallback callback) throws RemoteException {
                throw new RemoteException("remote status service not supported");
            }
        }
    }
}
