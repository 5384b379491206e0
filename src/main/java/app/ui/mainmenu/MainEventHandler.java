/*
 * Serves the main fragment as four callbacks in one object. It shows a blocking dialog when an
 * observed flag turns true, reconnects after an activity returns RESULT_OK, opens the location
 * screen from the toolbar's location item, and handles connect-mode taps. Each callback reads
 * fragment state or calls fragment methods, so the handler must be created with the fragment it
 * serves.
 */
package app.ui.mainmenu;

import android.app.Activity;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.soldemex.free.ui.main.ConnectModeDialogConfig;
import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.ui.main.ReconnectAction;
import com.soldemex.free.widget.ConnectModeView;
import com.fastvpnfree.proxy.R;

import app.ui.dialog.BlockingDialogFragment;
import app.ui.dialog.InfoDialogFragment;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.AnalyticsKt;

public final class MainEventHandler implements Observer<Boolean>, ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener, ConnectModeView.OnConnectModeClickListener {
    public final MainFragment fragment;

    @Override
    public void onChanged(Boolean bool) {
        // False changes nothing, and a null value would throw on booleanValue; the tag
        // CountryPermit names the dialog in the parent fragment manager.
        if (bool.booleanValue()) {
            (new BlockingDialogFragment()).show(fragment.getParentFragmentManager(), "CountryPermit");
        }
    }

    @Override
    public void onActivityResult(ActivityResult it) {
        // Cancelled or other results are ignored.
        if (it.getResultCode() == Activity.RESULT_OK) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
            // Reconnects with the picked server once the fragment's lifecycle is resumed.
            lifecycleScope.launchWhenResumed((scope, continuation) -> new ReconnectAction(fragment).run(continuation));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false for other items leaves them to other handling; returning true marks the
        // location click as consumed.
        if (item.getItemId() != R.id.location) {
            return false;
        }
        // The analytics event is logged before the location screen opens.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("Home_ip_click", null);
        fragment.openLocationScreen();
        return true;
    }

    @Override
    public void onModeClick(int mode) {
        // While connected, the new mode applies only after the user agrees to reconnect.
        if (fragment.vpnPresenter.getVpnController().getState().isConnected()) {
            InfoDialogFragment dialog = new InfoDialogFragment();
            dialog.setup(new ConnectModeDialogConfig(fragment, mode));
            dialog.show(fragment.getParentFragmentManager(), "ConnectMode");
        } else {
            // When not connected, the mode is changed at once through the view model with no
            // prompt.
            fragment.getVpnViewModel().changeMode(mode);
        }
    }

    public MainEventHandler(MainFragment fragment, int index) {
        this.fragment = fragment;
    }
}
