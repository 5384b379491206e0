// Stand-in for strongSwan's VpnType.
package com.module.ikev2.data;

public enum VpnType {IKEV2_EAP, IKEV2_CERT, IKEV2_CERT_EAP}
