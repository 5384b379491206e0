// Stand-in for the OpenVPN engine's Connection: one remote of a profile.
package com.module.openvpn.core;

public class Connection {
    public String mServerName = "openvpn.example.com";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    public int mConnectTimeout = 0;
}
