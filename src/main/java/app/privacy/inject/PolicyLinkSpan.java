/*
 * Clickable text span that opens PrivacyPolicyActivity from the fragment's host activity.
 * requireActivity() throws IllegalStateException if the fragment is no longer attached when the
 * span is tapped.
 */
package app.privacy.inject;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soldemex.free.ui.policy.PrivacyPolicyActivity;
import com.soldemex.free.ui.privacy.PrivacyFragment;

public final class PolicyLinkSpan extends ClickableSpan {
    public final PrivacyFragment fragment;

    public PolicyLinkSpan(PrivacyFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View widget) {
        Activity activity = fragment.requireActivity();
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
