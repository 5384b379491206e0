/*
 * Base fragment that gives its fragments a context wrapped by FragmentComponentManager and injects
 * the fragment as a ReportFragment. Both onAttach variants build the wrapper on first attach and
 * call inject(), which casts the lazily created component to ReportFragmentEntryPoint. The
 * injected flag stops a later attach from injecting again. getContext and onGetLayoutInflater hand
 * out the wrapped context, so inflation and context lookups go through the fragment component.
 */
package app.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.soldemex.free.ui.report.ReportFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase<V extends ViewBinding> extends BaseFragment<V>
        implements GeneratedComponentManager<Object> {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // a different activity fails this check.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt around a wrapper of the parent inflater, so views inflated here
        // see the fragment component's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * The base context is wrapped only on the first call; later calls keep that first wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }


    @Override
    public Context getContext() {
        // Before attach, with no wrapper yet, this returns null as the base class does, instead of
        // wrapping a null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    // Double-checked locking: the component manager is created once on first access.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before calling the component, so a repeated call skips injection.
            // Only a ReportFragment may use this base, because the instance is cast to it.
            injected = true;
            ((ReportFragmentEntryPoint) generatedComponent()).injectReportFragment((ReportFragment) this);
        }
    }

}
