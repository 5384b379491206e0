/*
 * Process-wide holder for the VPN profile, shared by setProfiles and start through the lazily
 * initialised Holder.instance.
 */
package app.vpn3;

import com.module.openvpn.VpnProfile;

public class ProfileHolder {
    public VpnProfile profile;

    public static class Holder{
        public static final ProfileHolder instance = new ProfileHolder();
    }
}
