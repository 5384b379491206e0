package app.report;

import androidx.activity.OnBackPressedCallback;

import com.soldemex.free.ui.report.ReportFragment;
import com.soldemex.free.ui.report.ReportFragment$onNavigateUp$1;

import ext.Extensions;

/**
 * Handles back presses for the report fragment by starting its navigate-up coroutine.
 */
public final class ReportBackCallback extends OnBackPressedCallback {

    public final ReportFragment fragment;

    public ReportBackCallback(ReportFragment fragment) {
        // Enabled from creation, so it takes every back press while it is registered.
        super(true);
        this.fragment = fragment;
    }

    // Starts the fragment's navigate-up coroutine in its lifecycle scope.
    @Override
    public void handleOnBackPressed() {
        kotlinx.coroutines.a_2.c(Extensions.getLifecycleScope(fragment), null, null,
                new ReportFragment$onNavigateUp$1(fragment, null), 3, null);
    }
}
