/*
 * A privacy screen that hands a new PrivacyFragment to its Hilt-enabled base activity.
 */
package com.soldemex.free.ui.privacy;

import app.privacy.inject.PrivacyHiltActivityBase;

public final class PrivacyActivity extends PrivacyHiltActivityBase {

    public PrivacyActivity() {
        super(new PrivacyFragment());
    }
}
