/*
 * Context-available listener that injects its HiltLocationActivity through the activity's
 * generated component, at most once.
 */
package app.location.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldemex.free.ui.location.LocationActivity;

public class LocationActivityInjector implements OnContextAvailableListener {
    public final HiltLocationActivity activity;
    @Override
    public void onContextAvailable(Context context) {
        HiltLocationActivity hiltLocationActivity = activity;
        // The shared injected flag is set before injecting, so later context callbacks skip
        // injection; the cast requires the activity to be a LocationActivity.
        if(!hiltLocationActivity.injected) {
            hiltLocationActivity.injected = true;
            ((LocationActivityInjection) hiltLocationActivity.generatedComponent())
                    .injectActivity((LocationActivity) hiltLocationActivity);
        }
    }
    public LocationActivityInjector(HiltLocationActivity hiltLocationActivity) {
        this.activity = hiltLocationActivity;
    }
}
