/*
 * Intercepts the Back key on the location screen and starts a coroutine in the fragment's
 * lifecycle scope that runs LocationFragmentNavigateUp.
 */
package app.location.inject;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.soldemex.free.ui.location.LocationFragment;
import com.soldemex.free.ui.location.LocationFragmentNavigateUp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Back on the location screen: the exit ad when allowed, then the screen closes.
 */
public final class LocationBackPressedCallback extends OnBackPressedCallback {
    public final LocationFragment fragment;

    public LocationBackPressedCallback(LocationFragment fragment) {
        // Enabled from creation, so once registered it captures every Back press until it is
        // disabled or removed.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // The lifecycle scope cancels the navigation work if the fragment is destroyed before it
        // finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LocationFragmentNavigateUp(fragment).run(continuation));
    }
}
