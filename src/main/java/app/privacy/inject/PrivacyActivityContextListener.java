package app.privacy.inject;

import android.content.Context;

import com.soldemex.free.ui.privacy.PrivacyActivity;

public class PrivacyActivityContextListener implements c.b_2 {
    public final PrivacyHiltActivityBase host;

    public PrivacyActivityContextListener(PrivacyHiltActivityBase host) { this.host = host; }

    @Override
    public void a(Context context) {
        PrivacyHiltActivityBase host = this.host;
        // The flag keeps injection to one run, even if the context becomes available again for the
        // same host.
        if (!host.injected) {
            host.injected = true;
            ((PrivacyActivityInjector) host.a()).injectActivity((PrivacyActivity) host);
        }
    }
}
