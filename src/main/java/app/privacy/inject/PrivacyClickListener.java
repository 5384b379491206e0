/*
 * Click listener for the privacy fragment's buttons, with the action chosen by kind. One action
 * closes the host activity. The other logs a Firebase agree event and launches the fragment's
 * acceptPrivacy suspend function.
 */
package app.privacy.inject;

import android.view.View;

import com.soldemex.free.ui.privacy.PrivacyFragment;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PrivacyClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final PrivacyFragment fragment;

    public PrivacyClickListener(PrivacyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 closes the host activity; any other kind logs the agree event and starts the follow-up coroutine
        switch (kind) {
            case 0:
                fragment.requireActivity().finish();
                return;
            default:
                // Logged before the launch, so the event is recorded even if acceptPrivacy later
                // fails or is cancelled.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("Privacy_agree", null);
                // Runs in the fragment's lifecycle scope, so the coroutine is cancelled when that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment.acceptPrivacy(continuation));
                return;
        }
    }
}
