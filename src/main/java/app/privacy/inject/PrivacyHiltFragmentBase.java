/*
 * Hilt base fragment that injects itself on first attach and hands out a Hilt context wrapper
 * instead of the raw host context. Both onAttach overloads create the wrapper if it is absent,
 * then call injectOnce. The Activity overload first checks that an existing wrapper still belongs
 * to the same activity. getContext, onGetLayoutInflater and the ViewModel factory all go through
 * Hilt's fragment wrappers. generatedComponent lazily builds one FragmentComponentManager under a
 * lock.
 */
package app.privacy.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.soldemex.free.ui.privacy.PrivacyFragment;

import base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PrivacyHiltFragmentBase<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object lock;

    /**
     * Set before injecting, so repeated attaches inject only once per instance.
     */
    public boolean injected;

    public PrivacyHiltFragmentBase() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper from an earlier attach points to a different activity, meaning the
        // instance was retained across hosts.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflation also uses a Hilt context wrapper tied to this fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls super.getContext() because the overridden getContext() calls back into this
            // method.
            Context superContext = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null before attach, when neither a host context nor a wrapper exists. Once the
        // wrapper is built, it is returned even if the host context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Requires the concrete subclass to be PrivacyFragment, since the component injects that type.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PrivacyFragmentInjector) generatedComponent()).injectFragment((PrivacyFragment) this);
        }
    }
}
