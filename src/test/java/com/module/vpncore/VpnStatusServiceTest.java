package com.module.vpncore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;



import com.module.ikev2.logic.CharonVpnService;
import com.module.ikev2.logic.VpnStateService;
import com.module.openvpn.core.ConfigParser;
import com.module.openvpn.core.OpenVPNService;
import com.module.openvpn.core.OpenVPNStatusService;
import com.module.vpncore.base.VPN.VPNState;
import com.module.vpncore.notification.DefaultNotificationFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.vpn.VpnRegistry;
import app.vpn.VpnStateManager;
import app.vpn2.VpnProviderFactory;
import app.vpn3.ProfileHolder;
import app.vpn3.VpnPluginImpl;
import factory.VpnFactory;
import model.ConnectTask;
import model.ProfileInfo;

/**
 * Drives VpnStatusService the way VpnHelper does, with both engines registered as VpnInitializer
 * registers them, against echo servers on loopback. The test plays the system's part: it hands
 * bound and started services their intents.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.vpn2")
public class VpnStatusServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Class<? extends Service>, Service> services = new HashMap<>();
    private final List<AutoCloseable> servers = new ArrayList<>();
    private final VpnStateManager manager = VpnStateManager.Holder.INSTANCE;
    private VpnStatusService service;
    private int tcpPort, udpPort;

    @Before
    public void setUp() throws Exception {
        manager.state = VPNState.NOT_CONNECTED;
        manager.vpnName = null;
        manager.statisticsListeners.clear();
        DefaultNotificationFactory.iconRes = android.R.drawable.stat_sys_warning;
        VpnRegistry.notificationFactory = new DefaultNotificationFactory();
        VpnRegistry.currentName = VpnType.OpenVPN.getType();
        VpnRegistry.factories.clear();
        VpnRegistry.factories.put("openvpn", new VpnPluginImpl());
        VpnRegistry.factories.put("ikev2", new VpnProviderFactory());
        bindable(OpenVPNStatusService.class, new Intent(app, OpenVPNStatusService.class).setAction("com.module.openvpn.START_SERVICE"));
        bindable(OpenVPNService.class, new Intent(app, OpenVPNService.class).setAction("com.module.openvpn.START_SERVICE"));
        bindable(VpnStateService.class, new Intent(app, VpnStateService.class));
        for (VpnFactory factory : VpnRegistry.factories.values()) {
            factory.init(app);
        }
        startEchoServers();
        ConfigParser parser = new ConfigParser();
        parser.parseConfig(new StringReader("client\nproto udp\nremote 127.0.0.1 " + udpPort + "\n"));
        ProfileHolder.Holder.instance.profile = parser.toProfile();
        service = Robolectric.setupService(VpnStatusService.class);
        services.put(VpnStatusService.class, service);
    }

    @After
    public void tearDown() throws Exception {
        for (Service s : services.values()) {
            s.onDestroy();
        }
        for (AutoCloseable server : servers) {
            server.close();
        }
    }

    @Test
    public void connectReachesConnectedWithTrafficAndNotification_thenDisconnectsAndReconnects() {
        long[] figures = new long[2];
        manager.statisticsListeners.add((download, upload, downloadSpeed, uploadSpeed) -> {
            figures[0] = download;
            figures[1] = upload;
        });
        connect(new ConnectTask("OpenVPN", Arrays.asList(profile(udpPort, true))));
        await(() -> manager.state == VPNState.CONNECTED && figures[0] > 0);
        // the UDP server answers 64 bytes with 16
        assertEquals(4 * figures[0], figures[1]);
        assertEquals(figures[0], manager.rxBytes);
        assertEquals(figures[1], manager.txBytes);
        await(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(876) != null);
        assertEquals(app.getPackageName() + ".vpn",
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(876).getChannelId());

        // VpnHelper.disconnect
        manager.setState(VPNState.DISCONNECTING);
        service.vpn.stop();
        await(() -> manager.state == VPNState.NOT_CONNECTED);

        // VpnHelper.reconnect
        manager.setState(VPNState.CONNECTING);
        service.resetAndStart();
        await(() -> manager.state == VPNState.CONNECTED);
    }

    @Test
    public void closedFirstPortFallsBackToNextTask_whichDisconnects() throws Exception {
        DatagramSocket closed = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        int closedPort = closed.getLocalPort();
        closed.close();
        connect(new ConnectTask("OpenVPN", Arrays.asList(profile(closedPort, true))),
                new ConnectTask("IKEV2", Arrays.asList(profile(tcpPort, false))));
        await(() -> manager.state == VPNState.CONNECTED);
        assertEquals("IKEV2", manager.vpnName);

        manager.setState(VPNState.DISCONNECTING);
        service.vpn.stop();
        await(() -> manager.state == VPNState.NOT_CONNECTED);
    }

    /** VpnHelper.connectTasks once bound. */
    private void connect(ConnectTask... tasks) {
        manager.setState(VPNState.CONNECTING);
        service.pendingConfigs = Arrays.asList(tasks).iterator();
        service.startConnectTask(service.pendingConfigs.next());
    }

    private ProfileInfo profile(int port, boolean udp) {
        return new ProfileInfo("test", "127.0.0.1", String.valueOf(port), udp, 2);
    }

    private void bindable(Class<? extends Service> cls, Intent intent) {
        Service s = Robolectric.setupService(cls);
        services.put(cls, s);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), s.onBind(intent));
    }

    /** Runs the main looper and the started services until the condition holds. */
    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                String name = started.getComponent().getClassName();
                Class<? extends Service> cls = name.equals(CharonVpnService.class.getName()) ? CharonVpnService.class
                        : name.equals(OpenVPNService.class.getName()) ? OpenVPNService.class : null;
                if (cls != null) {
                    services.computeIfAbsent(cls, Robolectric::setupService).onStartCommand(started, 0, 1);
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void startEchoServers() throws Exception {
        ServerSocket tcp = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        DatagramSocket udp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        servers.add(tcp);
        servers.add(udp);
        tcpPort = tcp.getLocalPort();
        udpPort = udp.getLocalPort();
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
                    packet.setLength(16);
                    udp.send(packet);
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}
