/*
 * Base fragment that builds its Hilt fragment component on demand and injects itself on attach, at
 * most once. Both onAttach overloads create the component-aware context wrapper before injecting.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so callers and inflated views
 * reach the component. The Activity overload also requires any earlier wrapper to belong to the
 * same activity. The manager is built with double-checked locking.
 */
package app.location.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import com.soldemex.free.ui.location.LocationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A fragment whose members are injected by the generated component.
 */
public abstract class HiltLocationFragment<V extends ViewBinding>
        extends BaseFragment<V>
        implements GeneratedComponentManager<Object> {

    /**
     * The fragment's context wrapped so that views inflated with it can reach the component.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked check in generatedComponent sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Sets up the wrapped context and injects when attached to an activity.
     */
    @Override
    @Deprecated
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when no wrapper exists; on a later attach the activity behind
        // the wrapper must be this one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt around a wrapper of its own context so inflated views can reach
        // the component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext, since this class's getContext calls initContext and would
            // recurse.
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }


    @Override
    public Context getContext() {
        // Before attach both are null, so null is returned instead of wrapping a null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting; the cast requires this to be a LocationFragment.
            injected = true;
            ((LocationFragmentInjection) generatedComponent()).injectFragment((LocationFragment) this);
        }
    }
}
