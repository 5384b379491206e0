/*
 * Back-press callback, enabled from the start by super(true), that sends each back press to the
 * report fragment's onNavigateUp.
 */
package app.report;

import androidx.activity.OnBackPressedCallback;

import com.soldemex.free.ui.report.ReportFragment;

public final class ReportBackCallback extends OnBackPressedCallback {

    public final ReportFragment fragment;

    public ReportBackCallback(ReportFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    // Starts the fragment's navigate-up coroutine in its lifecycle scope.
    @Override
    public void handleOnBackPressed() {
        fragment.onNavigateUp();
    }
}
