// Stand-in for the OpenVPN engine's status service: answers in process with the last status.
package com.module.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

public class OpenVPNStatusService extends Service {
    private final Binder binder = new Binder();

    private final IOpenVpnService status = new IOpenVpnService() {
        @Override
        public IBinder asBinder() {
            return binder;
        }

        @Override
        public String getLogHeader() {
            return "OpenVPN stand-in";
        }

        @Override
        public String getLastStatus() {
            return VpnStatus.lastStatus;
        }

        @Override
        public ParcelFileDescriptor openStatusFile(StatusCallback callback) {
            // Gives null here, where the engine's status service returns a pipe that carries its
            // cached log and state.
            return null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder.attachInterface(status, IOpenVpnService.DESCRIPTOR);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
