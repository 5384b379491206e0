/*
 * Shows an update prompt built from the update config: it sizes the window to full width, fills in
 * the message, wires the update button, and sets cancelability from the force flag. It also starts
 * a coroutine on the activity's lifecycle scope that runs SaveUpdateDialogTimeAction for this
 * fragment.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import app.binding.DialogUpdateBinding;
import com.app.repository.model.UpdateCfgs;
import com.soldemex.free.store.PreferencesStore;
import com.soldemex.free.ui.dialog.SaveUpdateDialogTimeAction;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateDialogFragment extends HiltDialogFragmentBase<DialogUpdateBinding> {
    public UpdateCfgs updateCfgs;

    public PreferencesStore preferencesStore;

    {
        setStyle(STYLE_NORMAL, com.fastvpnfree.proxy.R.style.UpdateDialogStyle);
    }

    @Override
    public void bindViewBinding(androidx.viewbinding.ViewBinding binding) {
        DialogUpdateBinding dialogBinding = (DialogUpdateBinding) binding;


        // Binding must happen after the dialog and its window exist; checkNotNull throws if either
        // is null.
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);

        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // A missing config counts as no forced update, so the dialog can be cancelled and the
        // update button dismisses it after a click.
        boolean isForce = updateCfgs == null ? false : updateCfgs.getIsforce();
        dialogBinding.update.setOnClickListener(new UpdateClickListener(this, isForce));

        String message = updateCfgs == null ? null : updateCfgs.getMessage();
        dialogBinding.message.setText(message == null ? "" : message);
        // A forced update makes the dialog non-cancelable, through both setCancelable and any already created
        // dialog.
        boolean cancel = !isForce;
        setCancelable(cancel);
        Dialog createdDialog = getDialog();
        if (createdDialog != null) {
            createdDialog.setCancelable(cancel);
        }

        // The coroutine is tied to the activity's lifecycle scope, not this fragment's, so it is
        // cancelled only when the activity's lifecycle ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(requireActivity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveUpdateDialogTimeAction(this).run(continuation));
    }
}
