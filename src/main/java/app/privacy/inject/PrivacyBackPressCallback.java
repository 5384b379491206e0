/*
 * Back-press handler, enabled from construction, that finishes the fragment's host activity
 * instead of the default back navigation.
 */
package app.privacy.inject;

import com.soldemex.free.ui.privacy.PrivacyFragment;

public final class PrivacyBackPressCallback extends androidx.activity.OnBackPressedCallback {
    public final PrivacyFragment fragment;

    public PrivacyBackPressCallback(PrivacyFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.requireActivity().finish();
    }
}
