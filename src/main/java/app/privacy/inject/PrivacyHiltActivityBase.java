/*
 * Hilt base activity. The constructor registers a context-available listener that injects the
 * activity once. generatedComponent lazily builds the ActivityComponentManager with double-checked
 * locking, so concurrent callers share one manager. The default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package app.privacy.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PrivacyHiltActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock;

    /**
     * Set by the context listener to keep injection to a single time.
     */
    public boolean injected;

    public PrivacyHiltActivityBase(Fragment fragment) {
        super(fragment);
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor so injection happens as soon as a context first becomes
        // available.
        addOnContextAvailableListener(new PrivacyActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
