/*
 * Opens the store listing for an app when the update button is clicked, then dismisses the dialog
 * unless the update is forced.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.repository.model.UpdateCfgs;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateDialogFragment dialog;
    public final boolean isForce;

    public UpdateClickListener(UpdateDialogFragment fragment, boolean isForce) {
        this.dialog = fragment;
        this.isForce = isForce;
    }

    @Override
    public final void onClick(View view) {
        UpdateDialogFragment fragment = this.dialog;
        Context context = fragment.requireContext();
        UpdateCfgs data = fragment.updateCfgs;
        // The package name from the update config is used when present; otherwise this app's own
        // package name is the fallback.
        String pkg = data == null ? null: data.getPackageName();
        if (pkg == null) {
            pkg = fragment.requireContext().getPackageName();
        }
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + pkg));
            marketIntent.setPackage("com.android.vending");
            // The market URI is pinned to the Google Play app; if no activity can handle it, a web
            // listing URL is tried, and if neither resolves nothing is started.
            if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(marketIntent);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                if (webIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(webIntent);
                }
            }
        } catch (Exception e) {
            // Failures from starting an activity are printed and swallowed so that the dismissal
            // step below still runs.
            e.printStackTrace();
        }
        // A forced update keeps the dialog open; only an optional one is dismissed.
        if (isForce) {
            return;
        }
        fragment.dismiss();
    }
}
