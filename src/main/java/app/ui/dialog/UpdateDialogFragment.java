package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

import app.binding.DialogUpdateBinding;
import com.app.repository.model.UpdateCfgs;
import com.soldemex.free.store.PreferencesStore;
import com.soldemex.free.ui.dialog.UpdateDialog$onViewCreated$2;

import e.n_2;

public final class UpdateDialogFragment extends HiltDialogFragmentBase<DialogUpdateBinding> {
    public static final int DEFAULT_CODE = 0;

    public UpdateCfgs updateCfgs;

    public PreferencesStore preferencesStore;

    {
        y0(0, com.fastvpnfree.proxy.R.style.UpdateDialogStyle);
    }

    @Override
    public void bindViewBinding(u1.a_2 binding) {
        DialogUpdateBinding dialogBinding = (DialogUpdateBinding) binding;


        Dialog transferDialog = v0;
        // The dialog and its window must already exist when binding happens.
        c5.f_2.e(transferDialog);

        Window window = transferDialog.getWindow();
        c5.f_2.e(window);
        // The dialog spans the full width and wraps its content in height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // A missing updateCfgs is treated as a non-forced update.
        boolean isForce = updateCfgs == null ? false : updateCfgs.getIsforce();
        // The force flag makes the update button leave the dialog open after opening the store.
        dialogBinding.update.setOnClickListener(new UpdateClickListener(this, isForce));

        String message = updateCfgs == null ? null : updateCfgs.getMessage();
        dialogBinding.message.setText(message == null ? "" : message);
        // A forced update makes the dialog non-cancelable, through both q0 and any already created
        // dialog.
        boolean cancel = !isForce;
        q0 = cancel;
        Dialog transferDialog2 = this.v0;
        if (transferDialog2 != null) {
            transferDialog2.setCancelable(cancel);
        }

        kotlinx.coroutines.a_2.c(n_2.h(f0()), null, null, new UpdateDialog$onViewCreated$2(this, null), 3, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        c5.f_2.g(dialog, "dialog");
        super.onDismiss(dialog);
    }
}
