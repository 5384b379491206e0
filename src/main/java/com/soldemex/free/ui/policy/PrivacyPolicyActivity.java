/*
 * A privacy policy screen that passes a new PrivacyPolicyFragment to BaseActivity.
 */
package com.soldemex.free.ui.policy;

import base.BaseActivity;

public final class PrivacyPolicyActivity extends BaseActivity {

    public PrivacyPolicyActivity() {
        super(new PrivacyPolicyFragment());
    }
}
