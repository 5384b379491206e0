package app.privacy.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.soldemex.free.ui.privacy.PrivacyFragment;

import base.BaseBindingFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Both onAttach overloads end in ensureContextWrapper and injectOnce, so the fragment is injected
 * on whichever overload runs.
 */
public abstract class PrivacyHiltFragmentBase<V extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<V> implements fd.b_2 {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object lock;

    public boolean injected;

    public PrivacyHiltFragmentBase() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        this.R = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on first attach, or when the activity behind the existing wrapper is
        // the one being attached.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a context wrapped around this fragment, so views inflated here carry the
        // fragment in their context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object a() {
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
            // Built once from the base context and reused by every later getContext call.
            Context superContext = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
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
        // Null only before attach, when neither a base context nor a wrapper exists; otherwise
        // callers always get the wrapper.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dd.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag makes a second call a no-op, so two attach callbacks never inject twice.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PrivacyFragmentInjector) a()).injectFragment((PrivacyFragment) this);
        }
    }
}
