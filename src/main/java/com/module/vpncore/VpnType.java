/*
 * Lists the VPN protocols, each constant carrying its type string.
 */
package com.module.vpncore;

public enum VpnType {
    OpenVPN("OpenVPN"),
    IKEV2("IKEV2");

    private final String type;

    VpnType(String data) {
        type = data;
    }

    public String getType() {
        return type;
    }
}
