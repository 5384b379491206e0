package factory;

import android.content.Context;

import com.module.vpncore.base.VPN;

/**
 * Builds one engine; registered in VpnRegistry under the engine's name.
 */
public interface VpnFactory<T extends VPN> {
    T createVpn();

    void init(Context context);
}
