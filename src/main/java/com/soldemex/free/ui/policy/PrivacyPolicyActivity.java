package com.soldemex.free.ui.policy;

import activity.FragmentHostActivity;

public final class PrivacyPolicyActivity extends FragmentHostActivity {

    public PrivacyPolicyActivity() {
        // The screen shows the fragment given to the base class, and each instance gets a new one.
        super(new PrivacyPolicyFragment());
    }
}
