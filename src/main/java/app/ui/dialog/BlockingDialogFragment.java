package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseDialogFragment;
import app.binding.DialogCountryPermitBinding;
import app.listener.AgreeClickListener;

public final class BlockingDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_STATE = 0;

    {
        y0(0, com.fastvpnfree.proxy.R.style.SlideDialogStyle);
        // The dialog cannot be cancelled. q0 is cleared, and an already created dialog is made
        // non-cancelable too.
        q0 = false;
        Dialog transferDialog = this.v0;
        if (transferDialog != null) {
            transferDialog.setCancelable(false);
        }
    }

    @Override
    public View L(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return super.L(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Calling finish() on f0() means any dismissal also ends that activity.
        f0().finish();
    }

    @Override
    public void bindViewBinding(androidx.viewbinding.ViewBinding binding) {
        DialogCountryPermitBinding dialogBinding = (DialogCountryPermitBinding) binding;
        dialogBinding.agree.setOnClickListener(new AgreeClickListener(this));
    }
}
