package app.privacy.inject;

import android.view.View;

import com.soldemex.free.ui.privacy.PrivacyFragment;
import com.soldemex.free.ui.privacy.PrivacyFragment$onViewCreated$4$1;

import e.n_2;

/**
 * One listener serves two buttons; kind, fixed at construction, chooses the action.
 */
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
                // Every kind other than 0 reaches this branch. The agree event is logged before
                // the coroutine is launched.
                ha.a_2.a(jb.a_2.a).a("Privacy_agree", null);
                kotlinx.coroutines.a_2.c(n_2.h(fragment), null, null, new PrivacyFragment$onViewCreated$4$1(fragment, null), 3, null);
                return;
        }
    }
}
