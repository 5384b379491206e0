// Stand-in for the OpenVPN engine's VpnStatus: the static hub of log, state and byte-count
// listeners that the engine service reports to.
package com.module.openvpn.core;

import android.content.Intent;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public interface StatusListener {
        void onLogMessage(LogMessage msg);
    }

    public interface StateListener {
        void updateState(String state, String message, int resId, ConnectionStatus level, Intent intent);

        void logMessage(String msg);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public static final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    public static String lastStatus = "NOPROCESS";
    public static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static long lastIn, lastOut;

    /**
     * A new listener hears nothing until the next updateState, whereas the engine's VpnStatus
     * replays the last state to it at once.
     */
    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    /**
     * cached is ignored and nothing is stored, whereas the engine's logMessage also keeps the
     * entry in its log buffer.
     */
    public static void logMessage(LogMessage msg, boolean cached) {
        for (StatusListener listener : statusListeners) {
            listener.onLogMessage(msg);
        }
    }

    public static void logInfo(String msg) {
        logMessage(new LogMessage(LogMessage.LogLevel.INFO, msg), false);
    }

    public static void logException(Exception e) {
        logMessage(new LogMessage(LogMessage.LogLevel.ERROR, String.valueOf(e)), false);
    }

    /**
     * The stand-in keeps no log on disk, so there is nothing to read back.
     */
    public static void readStatusFile(File cacheDir) {
    }

    public static void updateState(String state, String message, int resId, ConnectionStatus level, Intent intent) {
        lastStatus = state;
        lastLevel = level;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, message, resId, level, intent);
        }
    }

    /**
     * Totals since the engine started; each listener also gets the growth since the last call.
     */
    public static void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    static void resetByteCount() {
        lastIn = 0;
        lastOut = 0;
    }
}
