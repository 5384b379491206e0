// Stand-in for strongSwan's VpnStateService. connect runs the queued profiles (ProfileQueue) in
// order on this machine: a TCP socket to each gateway and port (IKE over TCP), CONNECTED once
// the gateway answers the first packet, a keep-alive exchange every second counted in
// rxBytes/txBytes, an UNREACHABLE error when no gateway answers, DISABLED after a disconnect.
// State changes reach the listeners on the main thread.
package com.module.ikev2.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.module.ikev2.data.VpnProfile;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vpnprofiles.ProfileQueue;

public class VpnStateService extends Service {
    public enum State {DISABLED, CONNECTING, CONNECTED, DISCONNECTING}

    public enum ErrorState {NO_ERROR, AUTH_FAILED, PEER_AUTH_FAILED, LOOKUP_FAILED, UNREACHABLE, GENERIC_ERROR}

    public interface VpnStateListener {
        void onStateChanged();
    }

    public class LocalBinder extends Binder {
        public final VpnStateService service = VpnStateService.this;
    }

    public static boolean connectionFlag;
    public static volatile long rxBytes, txBytes;
    static volatile VpnStateService running;

    public final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile State state = State.DISABLED;
    public volatile ErrorState errorState = ErrorState.NO_ERROR;
    private final LocalBinder binder = new LocalBinder();
    private volatile Tunnel tunnel;

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        disconnect();
        running = null;
        super.onDestroy();
    }

    /**
     * profileInfo and fromScratch are ignored here; strongSwan's connect hands the profile bundle
     * to its VPN service, while this one reads ProfileQueue.
     */
    public void connect(Bundle profileInfo, boolean fromScratch) {
        List<VpnProfile> profiles = new ArrayList<>();
        Iterator<VpnProfile> iterator = ProfileQueue.INSTANCE.iterator;
        while (iterator != null && iterator.hasNext()) {
            profiles.add(iterator.next());
        }
        Tunnel old = tunnel;
        tunnel = new Tunnel(profiles);
        if (old != null) {
            old.close();
        }
        rxBytes = 0;
        txBytes = 0;
        change(State.CONNECTING, ErrorState.NO_ERROR, null);
        tunnel.start();
    }

    void disconnect() {
        Tunnel current = tunnel;
        if (current != null) {
            change(State.DISCONNECTING, errorState, current);
            current.close();
        }
    }

    private void change(State newState, ErrorState newError, Tunnel from) {
        handler.post(new ListenerNotification(this, () -> {
            if (from != null && tunnel != from) {
                return false;
            }
            boolean changed = state != newState || errorState != newError;
            state = newState;
            errorState = newError;
            return changed;
        }));
    }

    private final class Tunnel extends Thread {
        private final List<VpnProfile> profiles;
        private volatile boolean closed;
        private volatile Socket socket;

        Tunnel(List<VpnProfile> profiles) {
            this.profiles = profiles;
        }

        void close() {
            closed = true;
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            boolean answered = false;
            for (VpnProfile profile : profiles) {
                if (closed) {
                    break;
                }
                try (Socket s = new Socket()) {
                    socket = s;
                    // A gateway host that cannot be resolved fails at this connect like an
                    // unreachable one, so it ends as UNREACHABLE, never as LOOKUP_FAILED as in
                    // strongSwan.
                    s.connect(new InetSocketAddress(profile.gateway, profile.port), 10000);
                    exchange(s, 10000);
                    answered = true;
                    change(VpnStateService.State.CONNECTED, ErrorState.NO_ERROR, this);
                    while (!closed) {
                        Thread.sleep(1000);
                        try {
                            exchange(s, 1000);
                        } catch (SocketTimeoutException ignored) {
                            // an unanswered keep-alive still counts as sent
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    if (answered) {
                        break;
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
            change(VpnStateService.State.DISABLED, answered || closed ? ErrorState.NO_ERROR : ErrorState.UNREACHABLE, this);
            handler.post(() -> {
                if (tunnel == this) {
                    tunnel = null;
                }
            });
        }

        private void exchange(Socket s, int readTimeout) throws IOException {
            // Each packet is 64 zero bytes, not an IKE message, and any reply of at least one byte
            // counts as an answer; nothing is authenticated, so this class never sets AUTH_FAILED.
            byte[] packet = new byte[64];
            s.getOutputStream().write(packet);
            txBytes += packet.length;
            s.setSoTimeout(readTimeout);
            InputStream input = s.getInputStream();
            int read = input.read(new byte[4096]);
            if (read < 0) {
                throw new IOException("closed by the gateway");
            }
            rxBytes += read;
        }
    }
}
