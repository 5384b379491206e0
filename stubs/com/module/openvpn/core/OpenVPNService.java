// Stand-in for the OpenVPN engine's service. It runs the started profile's connections in order
// on this machine: a UDP or TCP socket to each remote, CONNECTED once the remote answers the
// first packet, a keep-alive exchange every second counted as traffic, NOTCONNECTED when no
// remote answers or stopVpn is called. Reports go to VpnStatus on the main thread.
package com.module.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.module.openvpn.VpnProfile;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import profiles.ProfileManager;

/**
 * Unlike the engine's service, which runs OpenVPN and routes traffic through a tun interface built
 * with VpnService.Builder, this one builds no interface and routes nothing: it only trades plain
 * packets with each remote to drive the states and byte counts it reports.
 */
public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "com.module.openvpn.START_SERVICE";

    private final Binder binder = new Binder();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Tunnel tunnel;

    private final IOpenVPNServiceInternal control = new IOpenVPNServiceInternal() {
        @Override
        public IBinder asBinder() {
            return binder;
        }

        @Override
        public boolean stopVpn(boolean replaceConnection) {
            Tunnel current = tunnel;
            if (current == null) {
                return false;
            }
            current.close();
            return true;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder.attachInterface(control, IOpenVPNServiceInternal.DESCRIPTOR);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent == null ? null : intent.getStringExtra(VpnProfile.EXTRA_PROFILE_UUID);
        VpnProfile profile = uuid == null ? null : ProfileManager.getInstance(this).profiles.get(uuid);
        if (profile != null) {
            Tunnel old = tunnel;
            tunnel = new Tunnel(profile.mConnections);
            if (old != null) {
                old.close();
            }
            tunnel.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Tunnel current = tunnel;
        // a destroyed service reports nothing more, not even its tunnel's last states
        tunnel = null;
        if (current != null) {
            current.close();
        }
        super.onDestroy();
    }

    private final class Tunnel extends Thread {
        private final Connection[] connections;
        private volatile boolean closed;
        private volatile Closeable socket;
        private long in, out;

        Tunnel(Connection[] connections) {
            this.connections = connections;
        }

        void close() {
            closed = true;
            closeSocket();
        }

        private void closeSocket() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }
        }

        private void report(String state, ConnectionStatus level) {
            main.post(() -> {
                if (tunnel == this) {
                    VpnStatus.updateState(state, "", 0, level, null);
                }
            });
        }

        @Override
        public void run() {
            main.post(() -> {
                if (tunnel == this) {
                    VpnStatus.resetByteCount();
                }
            });
            report("CONNECTING", ConnectionStatus.LEVEL_START);
            for (Connection connection : connections) {
                if (closed) {
                    break;
                }
                report("WAIT", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                try {
                    int timeout = (connection.mConnectTimeout > 0 ? connection.mConnectTimeout : 120) * 1000;
                    InetSocketAddress remote = new InetSocketAddress(connection.mServerName, Integer.parseInt(connection.mServerPort));
                    Exchange exchange = connection.mUseUdp ? udp(remote, timeout) : tcp(remote, timeout);
                    exchange.run(timeout);
                    // No OpenVPN handshake or authentication takes place here, so any reply to the
                    // first packet gives AUTH and then CONNECTED at once, where the engine reaches
                    // CONNECTED only after its TLS handshake.
                    report("AUTH", ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
                    report("CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
                    // The byte counts come only from these 64-byte keep-alives and their replies,
                    // not from tunnelled traffic as in the engine.
                    while (!closed) {
                        Thread.sleep(1000);
                        try {
                            exchange.run(1000);
                        } catch (SocketTimeoutException ignored) {
                            // an unanswered keep-alive still counts as sent
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    final String text = connection.mServerName + ":" + connection.mServerPort + " " + e;
                    main.post(() -> VpnStatus.logInfo(text));
                } catch (InterruptedException e) {
                    break;
                } finally {
                    closeSocket();
                }
            }
            main.post(() -> {
                if (tunnel == this) {
                    tunnel = null;
                    VpnStatus.updateState("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null);
                }
            });
        }

        private void counted(int sent, int received) {
            out += sent;
            in += received;
            final long totalIn = in, totalOut = out;
            main.post(() -> {
                if (tunnel == this) {
                    VpnStatus.updateByteCount(totalIn, totalOut);
                }
            });
        }

        private Exchange udp(InetSocketAddress remote, int timeout) throws IOException {
            DatagramSocket datagram = new DatagramSocket();
            socket = datagram;
            datagram.connect(remote);
            // The packet is 64 zero bytes, not an OpenVPN protocol packet, and any reply to it is
            // accepted.
            byte[] packet = new byte[64];
            return readTimeout -> {
                datagram.send(new DatagramPacket(packet, packet.length));
                int sent = packet.length;
                datagram.setSoTimeout(readTimeout);
                DatagramPacket reply = new DatagramPacket(new byte[1500], 1500);
                try {
                    datagram.receive(reply);
                } catch (IOException e) {
                    counted(sent, 0);
                    throw e;
                }
                counted(sent, reply.getLength());
            };
        }

        private Exchange tcp(InetSocketAddress remote, int timeout) throws IOException {
            Socket stream = new Socket();
            socket = stream;
            stream.connect(remote, timeout);
            byte[] packet = new byte[64];
            byte[] buffer = new byte[4096];
            InputStream input = stream.getInputStream();
            return readTimeout -> {
                stream.getOutputStream().write(packet);
                int sent = packet.length;
                stream.setSoTimeout(readTimeout);
                int read;
                try {
                    read = input.read(buffer);
                } catch (IOException e) {
                    counted(sent, 0);
                    throw e;
                }
                if (read < 0) {
                    counted(sent, 0);
                    throw new IOException("closed by the server");
                }
                counted(sent, read);
            };
        }
    }

    private interface Exchange {
        void run(int readTimeout) throws IOException;
    }
}
