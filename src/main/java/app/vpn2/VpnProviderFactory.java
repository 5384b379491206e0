/*
 * Creates a new VpnController on each createVpn call and stores the application context in
 * AppContextHolder. Its static block runs once when the class initializes, registering a security
 * provider and loading the native androidbridge library.
 */
package app.vpn2;

import android.content.Context;

import appcontext.AppContextHolder;
import com.module.ikev2.security.LocalCertificateKeyStoreProvider;
import com.module.vpncore.base.VPN;
import factory.VpnFactory;

public class VpnProviderFactory implements VpnFactory {
    @Override
    public VPN createVpn() {
        return new VpnController();
    }

    @Override
    public void init(Context context) {
        AppContextHolder.appContext = context.getApplicationContext();
    }

    static {
        java.security.Security.addProvider(new LocalCertificateKeyStoreProvider());
        System.loadLibrary("androidbridge");
    }
}
