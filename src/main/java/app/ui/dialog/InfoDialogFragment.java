/*
 * Shows a confirm dialog whose title and two button labels come from fields set before binding,
 * for example through setup, and routes each button to DialogClickListener.
 */
package app.ui.dialog;

import android.widget.TextView;

import app.base.BaseDialogFragment;
import app.binding.DialogConfirmBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InfoDialogFragment extends BaseDialogFragment<DialogConfirmBinding> {
    public String message;
    public String buttonText;
    public String title;

    {
        setStyle(STYLE_NORMAL, com.fastvpnfree.proxy.R.style.SlideDialogStyle);
    }

    public Function0<Unit> onConfirm;

    @Override
    public void bindViewBinding(androidx.viewbinding.ViewBinding binding) {
        DialogConfirmBinding dialogBinding = (DialogConfirmBinding) binding;
        TextView dialogTitle = dialogBinding.dialogTitle;
        dialogTitle.setText(title != null ? title : "");

        // The message field becomes the right button's label rather than body text; a null field
        // shows as an empty string.
        dialogBinding.rightBtn.setText(message != null ? message : "");
        dialogBinding.leftBtn.setText(buttonText != null ? buttonText : "");

        dialogBinding.rightBtn.setOnClickListener(new DialogClickListener(this, 0));
        dialogBinding.leftBtn.setOnClickListener(new DialogClickListener(this, 1));
    }

    /**
     * Runs the block on this fragment and returns it, so callers can fill fields such as title and
     * onConfirm in one chained call.
     */
    public InfoDialogFragment setup(Function1<? super InfoDialogFragment, Unit> block) {
        block.invoke(this);
        return this;
    }
}
