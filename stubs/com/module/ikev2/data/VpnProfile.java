// Stand-in for strongSwan's VpnProfile: the fields the IKEv2 adapter fills.
package com.module.ikev2.data;

public class VpnProfile {
    public long id;
    public int flags;
    public VpnType vpnType;
    public String username;
    public String password;
    public String certificate;
    public String name;
    public String gateway;
    public int port;
}
