/*
 * Component contract that performs member injection into a LocationActivity.
 */
package app.location.inject;

import com.soldemex.free.ui.location.LocationActivity;

public interface LocationActivityInjection {
    void injectActivity(LocationActivity activity);
}
