package com.module.vpncore.base;

import java.util.List;

import model.ConnectTask;
import model.ProfileInfo;

/**
 * VPN control as the screens use it; VpnHelper implements it.
 */
public interface VpnControl {
    boolean isPrepared();

    VPN.VPNState getState();

    boolean startVpn(String name);

    void connect(List<ConnectTask> tasks);

    void restart();

    void disconnect();

    void updateProfiles(List<ProfileInfo> infos);
}
