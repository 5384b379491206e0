package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.repository.model.UpdateCfgs;

/**
 * Opens the store page for the package named in updateCfgs. Without one, it uses this app's own
 * package name.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateDialogFragment dialog;
    public final boolean dismissAfter;

    public UpdateClickListener(UpdateDialogFragment fragment, boolean dismissAfter) {
        this.dialog = fragment;
        this.dismissAfter = dismissAfter;
    }

    @Override
    public final void onClick(View view) {
        UpdateDialogFragment fragment = this.dialog;
        boolean dismissAfter = this.dismissAfter;
        int i = UpdateDialogFragment.DEFAULT_CODE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        UpdateCfgs data =fragment.updateCfgs;
        String pkg = data == null ? null: data.getPackageName();
        if (pkg == null) {
            pkg = fragment.requireContext().getPackageName();
        }
        Intrinsics.checkNotNullExpressionValue(pkg, "updateData?.packageName ?: requireContext().packageName");

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        try {
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            marketIntent.setData(Uri.parse(Intrinsics.stringPlus("market://details?id=", pkg)));
            // The Play Store app is tried first. If no activity handles it, a web details URL is
            // tried; if neither resolves, nothing opens.
            marketIntent.setPackage("com.android.vending");
            if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(marketIntent);
            } else {
                Intent i2 = new Intent("android.intent.action.VIEW");
                i2.setData(
                        Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", pkg)));
                if (i2.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(i2);
                }
            }
        } catch (Exception e) {
            // Failures while opening are printed and swallowed, so the dismiss check below still
            // runs.
            e.printStackTrace();
        }
        // Despite the name, true keeps the dialog open; only false leads to dismissal.
        if (dismissAfter) {
            return;
        }
        fragment.dismiss();
    }
}
