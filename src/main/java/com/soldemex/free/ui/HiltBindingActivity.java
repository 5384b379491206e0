/*
 * Gives each subclass a Hilt activity component, created on first request, and injects the
 * subclass once, when its context becomes available. Subclasses supply inject, which passes the
 * component to their own injection method. The view-model factory is wrapped so that Hilt can
 * provide view models.
 */
package com.soldemex.free.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.ActivityComponentBase;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the app's own activities: builds the component lazily and injects once a context is
 * available.
 */
public abstract class HiltBindingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked creation in generatedComponent shows a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so a second context-available callback skips injection.
     */
    public boolean injected = false;

    public HiltBindingActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    inject((ActivityComponentBase) generatedComponent());
                }
            }
        });
    }

    /** Injects this activity's members from the component. */
    protected abstract void inject(ActivityComponentBase component);

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock, so two threads racing here build only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
