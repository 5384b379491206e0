package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import base.BindingInflater;

/**
 * Dialog base. Inflates the binding its subclass names as type argument and hands it to
 * bindViewBinding once the view exists.
 */
public abstract class BaseDialogFragment<V extends ViewBinding> extends DialogFragment {

    public V binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewBinding(binding);
    }

    public void bindViewBinding(ViewBinding binding) {
    }
}
