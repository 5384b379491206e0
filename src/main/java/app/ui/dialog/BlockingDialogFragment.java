package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import app.base.BaseDialogFragment;
import app.binding.DialogCountryPermitBinding;
import app.listener.AgreeClickListener;

public final class BlockingDialogFragment extends BaseDialogFragment<DialogCountryPermitBinding> {
    public static final int DEFAULT_STATE = 0;

    {
        setStyle(STYLE_NORMAL, com.fastvpnfree.proxy.R.style.SlideDialogStyle);
        // The dialog cannot be cancelled. The fragment is made non-cancelable, and an already created dialog is made
        // non-cancelable too.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Calling finish() on requireActivity() means any dismissal also ends that activity.
        requireActivity().finish();
    }

    @Override
    public void bindViewBinding(androidx.viewbinding.ViewBinding binding) {
        DialogCountryPermitBinding dialogBinding = (DialogCountryPermitBinding) binding;
        dialogBinding.agree.setOnClickListener(new AgreeClickListener(this));
    }
}
