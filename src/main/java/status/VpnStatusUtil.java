/*
 * Answers two status questions: whether VpnService.prepare needs no consent dialog, and what state
 * the shared VpnStateManager holds.
 */
package status;

import android.net.VpnService;

import com.module.vpncore.VpnHelper;
import com.module.vpncore.base.VPN;

import app.vpn.VpnStateManager;

public final class VpnStatusUtil {
    /**
     * True once the user has given VPN consent.
     */
    public static boolean isPrepared(VpnHelper helper) {
        return VpnService.prepare(helper.context) == null;
    }

    public static VPN.VPNState currentState(VpnHelper helper) {
        return VpnStateManager.Holder.INSTANCE.state;
    }
}
