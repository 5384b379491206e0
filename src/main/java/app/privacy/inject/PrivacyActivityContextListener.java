/*
 * Context-available hook registered by PrivacyHiltActivityBase. On the first callback it marks the
 * host injected and has the generated component inject the host as a PrivacyActivity; later
 * callbacks do nothing.
 */
package app.privacy.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldemex.free.ui.privacy.PrivacyActivity;

public class PrivacyActivityContextListener implements OnContextAvailableListener {
    public final PrivacyHiltActivityBase host;

    public PrivacyActivityContextListener(PrivacyHiltActivityBase host) { this.host = host; }

    @Override
    public void onContextAvailable(Context context) {
        PrivacyHiltActivityBase host = this.host;
        // The flag is set before injecting, so a repeated callback cannot inject twice.
        if (!host.injected) {
            host.injected = true;
            ((PrivacyActivityInjector) host.generatedComponent()).injectActivity((PrivacyActivity) host);
        }
    }
}
