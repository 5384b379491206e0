/*
 * Base activity that wires up Hilt injection. The constructor registers a ReportActivityInjector
 * that runs once a context is available, and that injector reaches the activity component lazily
 * through generatedComponent(). The injected flag, which the injector reads and sets, limits
 * injection to a single run. The default ViewModel factory is wrapped so Hilt can supply view
 * models.
 */
package app.report;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends BaseActivity
        implements GeneratedComponentManager<Object> {
    public HiltActivityBase(Fragment fragment) {
        super(fragment);
        addOnContextAvailableListener(new ReportActivityInjector(this));
    }

    /**
     * volatile so the unsynchronized first check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    // Double-checked locking: the component manager is created once on first access.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
