package app.ads.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import app.ads2.t7_2;
import app.ads2.x8_2;
import app.ads.util.o_2;

public final class ClickTracker {

    public final Context appContext;
    public final x8_2 adSession;
    public final t7_2 fallbackConfig;
    public boolean forceReport;

    public ClickTracker(Context context, x8_2 session) {
        appContext = context;
        adSession = session;
        fallbackConfig = new t7_2(false, Collections.emptyList());
    }

    /** Sends the click-report request, unless reporting is disabled for this ad */
    public final void reportClick(String url) {
        if (!isReportingEnabled()) return;
        // A null URL is reported as an empty string.
        String target = url != null ? url : "";

        // A session takes precedence; the fallback templates are used only when there is no
        // session.
        if (adSession != null) {
            adSession.a(target, null, 3);
            return;
        }

        if (fallbackConfig.o) {
            List<String> templates = fallbackConfig.p;
            if (templates != null) {
                for (String template : templates) {
                    if (TextUtils.isEmpty(template)) continue;
                    // Each non-empty template has the URL-encoded target put in place of
                    // {NAVIGATION_URL}; a target "a b" becomes "a%20b".
                    String requestUrl = template.replace("{NAVIGATION_URL}", Uri.encode(target));
                    o_2.B.c.j(appContext, "", requestUrl);
                }
            }
        }
    }

    /** True when click reporting is not enabled for this ad, or when the flag is set */
    public final boolean canReport() {
        return !isReportingEnabled() || forceReport;
    }

    /** Whether click reporting is enabled by the current ad */
    public final boolean isReportingEnabled() {
        // && binds tighter than ||, so the fallback flag alone enables reporting, with or without
        // a session.
        return adSession != null && adSession.zza().t || fallbackConfig.o;
    }
}
