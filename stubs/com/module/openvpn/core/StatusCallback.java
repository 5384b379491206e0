// Stand-in for the OpenVPN engine's AIDL StatusCallback (only the in-process path is used).
package com.module.openvpn.core;

import android.content.Intent;
import android.os.Binder;
import android.os.RemoteException;

public interface StatusCallback {
    void logMessage(LogMessage msg) throws RemoteException;

    void logInfo(String msg) throws RemoteException;

    void updateByteCount(long in, long out) throws RemoteException;

    void updateState(String state, String message, int resId, ConnectionStatus level, Intent intent) throws RemoteException;

    abstract class Stub extends Binder implements StatusCallback {
    }
}
