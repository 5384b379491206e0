/*
 * Shows the About screen. The toolbar's back button closes the activity, the app's installed
 * version name is filled into the version text and a contact line is filled in from a string
 * resource.
 */
package com.soldemex.free.ui.about;

import android.content.pm.PackageManager;
import android.widget.TextView;

import base.BaseActivity;

import app.binding.AboutBinding;

import com.fastvpnfree.proxy.R;

import androidx.viewbinding.ViewBinding;

public final class AboutActivity extends BaseActivity<AboutBinding> {
    @Override
    public void initView(ViewBinding binding) throws PackageManager.NameNotFoundException {
        AboutBinding aboutBinding = (AboutBinding) binding;
        aboutBinding.toolbar.setNavigationOnClickListener(v -> finish());
        TextView verInfo = aboutBinding.verInfo;
        Object[] args = new Object[1];
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        // getPackageInfo throws NameNotFoundException if the package lookup fails, which is why
        // initView declares it.
        String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        args[0] = versionName;
        // The version name is the single format argument for the current_version_s string.
        verInfo.setText(getString(R.string.current_version_s, args));
        aboutBinding.contact.setText(
                getString(R.string.contact_details_s, "contact@mail.example"));
    }
}
