/*
 * A location screen that hands a new LocationFragment to its Hilt-enabled base activity.
 */
package com.soldemex.free.ui.location;

import app.location.inject.HiltLocationActivity;

public final class LocationActivity extends HiltLocationActivity {

    public LocationActivity() {
        super(new LocationFragment());
    }
}
