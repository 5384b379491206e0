/*
 * Base activity that creates its Hilt activity component lazily and injects itself once a context
 * is available. The constructor registers a LocationActivityInjector, which uses the shared
 * injected flag and generatedComponent. The component manager is built under double-checked
 * locking.
 */
package app.location.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltLocationActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltLocationActivity(Fragment contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new LocationActivityInjector(this));
    }

    /**
     * Returns the generated Hilt component.
     *
     * @return the component managed by this.
     */
    @Override
    public final Object generatedComponent() {
        // The second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
