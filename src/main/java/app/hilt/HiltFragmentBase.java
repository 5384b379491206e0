/*
 * Base for Hilt-injected fragments. On attach it wraps the host context in a Hilt fragment
 * context, then injects members once through a lazily built fragment component. getContext and the
 * layout inflater both hand out the wrapped context, so inflated views and callers see the
 * fragment's injected scope. initializeContext must run before inject and before the wrapper is
 * read; both onAttach overloads and getContext call it first.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseFragment;

import com.soldemex.free.ui.vpslist.ServerListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager<Object>
{
    /**
     * Created once from the first non-null host context and then kept, including after
     * super.getContext() returns null again.
     */
    public ContextWrapper hiltContextWrapper;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase()
    {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper hiltContextWrapper = this.hiltContextWrapper;
        // If a wrapper already exists, its activity must be the one attaching now. A fragment
        // reattached to a different activity fails here with IllegalStateException, because its
        // wrapper still points at the old activity.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Rewrapping the inflater's context gives views inflated for this fragment the Hilt
        // fragment context too.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked creation as the activity base: the first read skips the lock, and
        // the second read under componentLock keeps creation to one manager.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (this.hiltContextWrapper == null) {
            // Reads the base context through super, because this class's getContext returns the
            // wrapper itself.
            final Context context = super.getContext();
            this.hiltContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(final Context context) {
        // If both onAttach overloads run, the null check in initializeContext and the injected
        // flag make the second pass do nothing.
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Before attach, both are null and this returns null. After super's context goes null, an
        // existing wrapper is still returned.
        if (super.getContext() == null && this.hiltContextWrapper == null) {
            return null;
        }
        this.initializeContext();
        return this.hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so a second attach does not inject again. The cast
     * requires the subclass to be ServerListFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).injectFragment((ServerListFragment) this);
        }
    }
}
