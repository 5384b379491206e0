/*
 * Hosts the app's navigation graph and, on each start, decides whether to offer an update. Once
 * the binding is ready, a NavHostFragment for the app graph becomes the primary navigation
 * fragment, so it receives Back and up navigation. On start, a coroutine reads the config from
 * ConfigManager and compares its update version with the installed version code. It then shows
 * UpdateDialogFragment for forced updates, or for optional ones not seen within a day.
 */
package com.soldemex.free.ui

import android.os.Bundle
import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.binding.MainBinding
import app.ui.dialog.UpdateDialogFragment
import com.app.repository.manager.ConfigManager
import resource.Resource
import com.fastvpnfree.proxy.R
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import prefs.PreferencesKeys
import java.util.concurrent.TimeUnit

class MainActivity : Hilt_MainActivity<MainBinding>() {
    @Inject
    lateinit var configManager: ConfigManager

    @Override
    override fun onBindingReady(binding: ViewBinding) {
        binding as MainBinding

        // replace() swaps out any fragment already in the container, so a repeated call leaves one
        // NavHostFragment there.
        val navHost = NavHostFragment.create(R.navigation.app_graph);
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commit()
    }

    @Override
    override fun onStart() {
        super.onStart()
        // The coroutine runs on every onStart and is cancelled with the activity's lifecycle.
        this.lifecycleScope.launch {
            try {
                val resource = configManager.configHolder.getData(false).value
                // Any other resource state, or a config without updateCfgs, ends the check with no
                // dialog.
                if(resource is Resource.SuccessResource) {
                    val updateCfgs = resource.data.updateCfgs
                    if (updateCfgs != null) {
                        val currentVersion = updateCfgs.version
                        val packageInfo =
                            packageManager.getPackageInfo(packageName, 0)
                        // API 28 and later report a Long version code; older releases widen the
                        // int versionCode so both compare the same way.
                        val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            packageInfo.longVersionCode
                        } else {
                            packageInfo.versionCode.toLong()
                        }
                        var showUpdate = false
                        if (currentVersion > version) {
                            showUpdate = if (updateCfgs.isforce) {
                                true
                            } else {
                                // Optional updates are shown at most once a day
                                val lastUpdateSeen =
                                    configManager.store.getValue(
                                        PreferencesKeys.lastUpdateDialogTime,
                                        -1
                                    ).first()

                                // The dialog is hidden only if a non-negative timestamp lies
                                // within 86,400,000 ms of now: -1 shows it, and a stamp two hours
                                // old hides it.
                                !(lastUpdateSeen >= 0
                                        && System.currentTimeMillis() - lastUpdateSeen <= TimeUnit.DAYS.toMillis(
                                    1
                                ))

                            }
                        }
                        if (showUpdate) {
                            // UpdateDialogFragment
                            UpdateDialogFragment().apply {
                                this.updateCfgs = updateCfgs
                            }.show(supportFragmentManager, "Update")
                        }
                    }
                }
            } catch (ex: Exception) {
                // Failures such as a missing package in getPackageInfo are only printed, and no
                // dialog appears.
                ex.printStackTrace()
            }
        }


    }

    override fun onBackPressed() {
        // The screen's own callbacks (the home fragment's menu and finish) come first.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        // Without one, Back keeps the activity alive in the background instead of finishing it.
        this.moveTaskToBack(true)
    }
}
