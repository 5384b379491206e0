/*
 * Runs the status service through a full connect, disconnect and reconnect. It also runs a
 * fallback over tasks whose ports nothing listens on, with a VpnHost standing in for the system.
 * setUp starts the loopback echo servers first, because their ports go into the stored OpenVPN
 * profile. tearDown closes the host and then every socket the servers opened. Each test hands the
 * service its tasks through connect, then waits on the shared state manager until it reaches the
 * expected state.
 */
package com.module.vpncore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.module.openvpn.core.ConfigParser;
import com.module.vpncore.base.VPN.VPNState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.vpn.VpnStateManager;
import app.vpn3.ProfileHolder;
import model.ConnectTask;
import model.ProfileInfo;

/**
 * Drives VpnStatusService the way VpnHelper does, with both engines registered by the startup,
 * against echo servers on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.vpn2")
public class VpnStatusServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the listening sockets and each accepted client socket; closing them in tearDown ends
     * the echo threads that are blocked on them.
     */
    private final List<AutoCloseable> servers = new ArrayList<>();
    private final VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
    private VpnHost host;
    private VpnStatusService service;
    private int tcpPort, udpPort;

    @Before
    public void setUp() throws Exception {
        host = new VpnHost();
        service = host.service;
        startEchoServers();
        ConfigParser parser = new ConfigParser();
        parser.parseConfig(new StringReader("client\nproto udp\nremote 127.0.0.1 " + udpPort + "\n"));
        // The stored profile points at the UDP echo server on loopback.
        ProfileHolder.Holder.instance.profile = parser.toProfile();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
        for (AutoCloseable server : servers) {
            server.close();
        }
    }

    @Test
    public void connectReachesConnectedWithTrafficAndNotification_thenDisconnectsAndReconnects() {
        // An array, because a lambda can only capture effectively final locals; it holds the
        // latest download and upload totals.
        long[] figures = new long[2];
        manager.statisticsListeners.add((download, upload, downloadSpeed, uploadSpeed) -> {
            figures[0] = download;
            figures[1] = upload;
        });
        connect(new ConnectTask("OpenVPN", Arrays.asList(profile(udpPort, true))));
        host.await(() -> manager.state == VPNState.CONNECTED && figures[0] > 0);
        // the UDP server answers 64 bytes with 16
        assertEquals(4 * figures[0], figures[1]);
        // The manager's totals match the figures last reported to the listeners.
        assertEquals(figures[0], manager.rxBytes);
        assertEquals(figures[1], manager.txBytes);
        host.await(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(876) != null);
        assertEquals(app.getPackageName() + ".vpn",
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(876).getChannelId());

        // VpnHelper.disconnect
        manager.setState(VPNState.DISCONNECTING);
        service.vpn.stop();
        host.await(() -> manager.state == VPNState.NOT_CONNECTED);

        // VpnHelper.reconnect
        manager.setState(VPNState.CONNECTING);
        service.resetAndStart();
        host.await(() -> manager.state == VPNState.CONNECTED);
    }

    @Test
    public void closedPortsFallBackThroughTheRemainingTasks_theLastDisconnects() throws Exception {
        DatagramSocket closed = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // Binds an ephemeral port, keeps its number and closes the socket, so nothing listens
        // there when a task tries it.
        int closedPort = closed.getLocalPort();
        closed.close();
        ServerSocket closedTcp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int closedTcpPort = closedTcp.getLocalPort();
        closedTcp.close();
        // Only the third task points at a live server, so reaching CONNECTED shows the service
        // went on past the two failed tasks.
        connect(new ConnectTask("OpenVPN", Arrays.asList(profile(closedPort, true))),
                new ConnectTask("IKEV2", Arrays.asList(profile(closedTcpPort, false))),
                new ConnectTask("OpenVPN", Arrays.asList(profile(udpPort, true))));
        host.await(() -> manager.state == VPNState.CONNECTED);
        assertEquals("OpenVPN", manager.vpnName);

        manager.setState(VPNState.DISCONNECTING);
        service.vpn.stop();
        host.await(() -> manager.state == VPNState.NOT_CONNECTED);
    }

    /** VpnHelper.connectTasks once bound. */
    private void connect(ConnectTask... tasks) {
        // The state goes to CONNECTING first. The tasks after the first stay in pendingConfigs for
        // the service to take when a connect fails.
        manager.setState(VPNState.CONNECTING);
        service.pendingConfigs = Arrays.asList(tasks).iterator();
        service.startConnectTask(service.pendingConfigs.next());
    }

    private ProfileInfo profile(int port, boolean udp) {
        return new ProfileInfo("test", "127.0.0.1", String.valueOf(port), udp, 2);
    }

    private void startEchoServers() throws Exception {
        // Port 0 picks a free ephemeral port; the backlog of 5 caps the queued TCP connections.
        ServerSocket tcp = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        DatagramSocket udp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        servers.add(tcp);
        servers.add(udp);
        tcpPort = tcp.getLocalPort();
        udpPort = udp.getLocalPort();
        // Accepts TCP clients in a loop and echoes each client's bytes back on its own thread
        // until the peer closes or the socket fails.
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = tcp.accept();
                    servers.add(client);
                    new Thread(() -> {
                        byte[] buffer = new byte[4096];
                        try {
                            int read;
                            while ((read = client.getInputStream().read(buffer)) > 0) {
                                client.getOutputStream().write(buffer, 0, read);
                            }
                        } catch (Exception ignored) {
                        }
                    }).start();
                }
            } catch (Exception ignored) {
            }
        }).start();
        new Thread(() -> {
            byte[] buffer = new byte[1500];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    udp.receive(packet);
                    // Each reply is cut to 16 bytes and sent back to the sender whose address
                    // receive filled in.
                    packet.setLength(16);
                    udp.send(packet);
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}
