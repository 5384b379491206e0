/*
 * Bridges status from a VPN service into this process's VpnStatus. When the binding connects, a
 * remote service supplies its log header, last status and a replay of earlier log records over a
 * status file, and later updates arrive through statusCallback. A service in the same process is
 * handled instead by reading statusFile and adding this object to VpnStatus.statusListeners, so
 * onLogMessage mirrors each message to logcat until the service disconnects. statusFile and
 * context are read during binding and logging, so the caller sets them before binding.
 */
package com.module.openvpn.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;

public class VpnStatusClient implements VpnStatus.StatusListener {
    public File statusFile;
    public Context context;

    /**
     * Each callback forwards to the matching VpnStatus static method; this stub is handed to the
     * remote service by openStatusFile, so updates it pushes land in this process's status, with
     * log messages passed with false as in the replay loop below.
     */
    public StatusCallback statusCallback = new StatusCallback.Stub() {
        @Override
        public void logMessage(LogMessage msg) throws RemoteException {
            VpnStatus.logMessage(msg, false);
        }

        @Override
        public void logInfo(String msg) throws RemoteException {
            VpnStatus.logInfo(msg);
        }

        @Override
        public void updateByteCount(long in, long out) throws RemoteException {
            VpnStatus.updateByteCount(in, out);
        }

        @Override
        public void updateState(String state, String logmessage, int ressid, ConnectionStatus level, Intent Intent) throws RemoteException {
            VpnStatus.updateState(state, logmessage, ressid, level, Intent);
        }
    };

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IOpenVpnService mOpenService = null;

            if (service != null) {
                // queryLocalInterface returns an object only when the service lives in this
                // process; otherwise the raw binder is wrapped in a Proxy so calls go across IPC.
                IInterface iface = service.queryLocalInterface("com.module.openvpn.core.IServiceStatus");
                if (iface != null && iface instanceof IOpenVpnService) {
                    mOpenService = (IOpenVpnService) iface;
                } else {
                    mOpenService = new IOpenVpnService.Stub.Proxy(service);
                }
            }
            try {
                // A null local interface means a remote service, which gets the file-replay path;
                // a local one shares VpnStatus directly, so only the file read and the listener
                // registration are needed.
                if (service.queryLocalInterface("com.module.openvpn.core.IServiceStatus") == null) {
                    // Remote service: replay its log through the status file, updates arrive via the callback
                    VpnStatus.logInfo(mOpenService.getLogHeader());
                    VpnStatus.lastStatus = mOpenService.getLastStatus();

                    ParcelFileDescriptor pfd = mOpenService.openStatusFile(statusCallback);
                    ParcelFileDescriptor.AutoCloseInputStream
                            fstream = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
                    // Closed on every path, also when the stream ends early or a read fails.
                    try (DataInputStream inputStream = new DataInputStream(fstream)) {
                        // Each record is a short length followed by that many bytes, decoded into
                        // one LogMessage; for example, a length of 12 reads 12 bytes and then the
                        // next length, and a length of 0x7fff ends the replay.
                        short len = inputStream.readShort();
                        byte[] buf = new byte[65336];

                        while (len != 0x7fff) {
                            inputStream.readFully(buf, 0, len);
                            LogMessage lm = new LogMessage(buf, len);
                            VpnStatus.logMessage(lm, false);
                            len = inputStream.readShort();
                        }
                    }
                } else {
                    VpnStatus.readStatusFile(statusFile);
                    // The same VpnStatus.class lock guards statusListeners in
                    // onServiceDisconnected, so adds and removes never interleave.
                    synchronized (VpnStatus.class) {
                        VpnStatus.statusListeners.add(VpnStatusClient.this);
                    }
                }
            } catch (RemoteException | IOException e) {
                // A failed remote call or read is logged both to stderr and to VpnStatus; the
                // binding itself is left in place.
                e.printStackTrace();
                VpnStatus.logException(e);
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName className) {
            synchronized (VpnStatus.class) {
                VpnStatus.statusListeners.remove(VpnStatusClient.this);
            }
        }

    };


    @Override
    public void onLogMessage(LogMessage msg) {
        // The switch uses the level's ordinal: 0 logs as info, 1 as error, 3 as verbose and 4 as
        // debug, and every other ordinal, 2 included, logs as a warning.
        switch (msg.level.ordinal()) {
            case 0:
                Log.i("OpenVPN", msg.getString(context));
                break;
            case 1:
                Log.e("OpenVPN", msg.getString(context));
                break;
            case 3:
                Log.v("OpenVPN", msg.getString(context));
                break;
            case 4:
                Log.d("OpenVPN", msg.getString(context));
                break;
            default:
                Log.w("OpenVPN", msg.getString(context));
                break;
        }
    }
}
