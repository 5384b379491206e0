/*
 * Handles clicks for the two buttons of InfoDialogFragment, with the behaviour chosen by an action
 * code fixed at construction.
 */
package app.ui.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final InfoDialogFragment fragment;

    public DialogClickListener(InfoDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 runs the optional confirm callback before dismissing, so the callback runs
            // while the fragment is still shown; any other action code only dismisses.
            case 0:
                InfoDialogFragment fragment = this.fragment;
                kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = fragment.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                fragment.dismiss();
                return;
            default:
                DialogFragment dialog = this.fragment;
                dialog.dismiss();
                return;
        }
    }
}
