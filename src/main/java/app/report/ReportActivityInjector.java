/*
 * Listener registered by HiltActivityBase's constructor. When the context becomes available, it
 * injects the activity as a ReportActivity through the activity component, and the shared injected
 * flag limits this to once per activity.
 */
package app.report;

import android.content.Context;

import com.soldemex.free.ui.report.ReportActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ReportActivityInjector implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ReportActivityInjector(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ReportActivityEntryPoint) activity.generatedComponent())
                    .injectReportActivity((ReportActivity) activity);
        }
    }
}
