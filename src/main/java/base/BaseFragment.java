/*
 * Fragments get a binding created in onCreateView and a fixed run of hooks in onViewCreated;
 * subclasses override only the hooks they need.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base. Inflates the binding its subclass names as type argument and hands it to the
 * hooks once the view exists.
 */
public abstract class BaseFragment<V extends ViewBinding> extends Fragment {

    public V binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When BindingInflater returns null, the fragment has no view, so onViewCreated and its
        // hooks never run.
        binding = BindingInflater.inflate(getClass(), inflater, container);
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        V binding = this.binding;
        if (binding == null) {
            return;
        }
        // Every hook gets the same binding instance; initLayout and bindView see it only as
        // ViewBinding, and the later hooks see it as V.
        initLayout(binding);
        bindView(binding);
        onBindingReady(binding);
        onBindingCreated(binding);
        onViewCreated(binding);
    }

    public void initLayout(ViewBinding binding) {
    }

    public void bindView(ViewBinding binding) {
    }

    public void onBindingReady(V binding) {
    }

    public void onBindingCreated(V binding) {
    }

    /**
     * This overloads the framework's onViewCreated(View, Bundle) rather than overriding it, and
     * only the method above calls it.
     */
    public void onViewCreated(ViewBinding binding) {
    }

    /**
     * Observes for as long as the fragment's view lives.
     */
    public <T> void observe(LiveData<T> liveData, Observer<? super T> observer) {
        // Observers stop when the view is destroyed. Calling this before the view exists throws
        // IllegalStateException.
        liveData.observe(getViewLifecycleOwner(), observer);
    }
}
