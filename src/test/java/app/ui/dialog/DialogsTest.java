/*
 * Shows InfoDialogFragment and BlockingDialogFragment inside an AboutActivity built by
 * Robolectric, then clicks their buttons through each fragment's binding. Every dialog goes
 * through show(), which commits the fragment transaction and drains the main looper before the
 * binding is read. After each click, idle() runs the posted work before the asserts.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.DialogConfirmBinding;
import app.binding.DialogCountryPermitBinding;

import com.soldemex.free.ui.about.AboutActivity;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity that has
     * already been set up.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    @Test
    public void confirmRunsItsActionAndCloses_cancelOnlyCloses_agreeOnPermitEndsTheScreen() {
        int[] confirmed = {0};
        InfoDialogFragment info = confirmDialog(confirmed);
        DialogConfirmBinding binding = (DialogConfirmBinding) info.binding;
        // The title text is taken from the title field.
        assertEquals("Disconnect?", binding.dialogTitle.getText().toString());
        // The right button shows the text set as message.
        assertEquals("OK", binding.rightBtn.getText().toString());
        // A right-button click runs onConfirm once and then dismisses the dialog.
        binding.rightBtn.performClick();
        idle();
        assertEquals(1, confirmed[0]);
        assertFalse(info.isAdded());

        // A left-button click only dismisses, so the count stays at 1.
        info = confirmDialog(confirmed);
        ((DialogConfirmBinding) info.binding).leftBtn.performClick();
        idle();
        assertEquals(1, confirmed[0]);
        assertFalse(info.isAdded());

        BlockingDialogFragment permit = show(new BlockingDialogFragment());
        // The permit dialog cannot be cancelled. Clicking its agree button finishes the whole
        // activity.
        assertFalse(permit.isCancelable());
        ((DialogCountryPermitBinding) permit.binding).agree.performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    private InfoDialogFragment confirmDialog(int[] confirmed) {
        // The Kotlin configuration lambda must return Unit.INSTANCE when it is written in Java.
        return show(new InfoDialogFragment().setup(dialog -> {
            dialog.title = "Disconnect?";
            dialog.message = "OK";
            dialog.buttonText = "Cancel";
            dialog.onConfirm = () -> {
                confirmed[0]++;
                return Unit.INSTANCE;
            };
            return Unit.INSTANCE;
        }));
    }

    private <T extends DialogFragment> T show(T dialog) {
        // show() only schedules the transaction. Running the pending transactions adds the
        // fragment, so its binding exists when the caller reads it.
        dialog.show(activity.getSupportFragmentManager(), null);
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
