package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.k0_2;

import app.base.BaseDialogFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * The component manager is created lazily with double-checked locking. It is volatile so other
 * threads see a fully built instance.
 */
public abstract class HiltDialogFragmentBase<V extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<V> implements fd.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built once around super.h() and then reused.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.h();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(parentContext, this);
        }
    }

    @Override
    public void H(Activity activity) {
        R = true;
        ContextWrapper wrapper = contextWrapper;
        // Fails if the fragment is attached to an activity other than the one the existing wrapper
        // was built from.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Views inflated through this inflater get a context that carries this fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) a()).inject((UpdateDialogFragment) this);
        }
    }

    @Override
    public void I(Context context) {
        super.I(context);
        ensureContextWrapper();
        inject();
    }

    // Hands out the Hilt context wrapper once the fragment is attached.
    @Override
    public Context h() {
        // Returns null only when neither a base context nor a wrapper exists. Once the wrapper
        // exists, it is returned even if super.h() is null.
        if (super.h() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public k0_2.b_2 i() {
        return dd.a_2.b(this, super.i());
    }
}
