package app.listener;

import android.view.View;

import app.ui.dialog.BlockingDialogFragment;

/**
 * Agree closes the dialog; its dismissal then finishes the activity.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final BlockingDialogFragment dialog;

    public AgreeClickListener(BlockingDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
