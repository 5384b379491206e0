/*
 * Shows the privacy consent screen, with the policy phrase inside the body text styled as a
 * tappable link. Back presses, the close button and the agree button are handed to helper objects
 * that each receive this fragment. acceptPrivacy persists consent through the injected store,
 * marks the activity's app state and restarts from SplashActivity.
 */
package com.soldemex.free.ui.privacy

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.viewbinding.ViewBinding
import app.binding.PrivacyFragmentBinding
import app.privacy.inject.PrivacyBackPressCallback
import app.privacy.inject.PrivacyClickListener
import app.privacy.inject.PolicyLinkSpan
import app.privacy.inject.PrivacyHiltFragmentBase
import com.soldemex.free.store.PreferencesStore
import prefs.PreferencesKeys
import state.appState
import com.soldemex.free.ui.SplashActivity
import com.fastvpnfree.proxy.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PrivacyFragment : PrivacyHiltFragmentBase<PrivacyFragmentBinding>() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Field injection fills this before onViewCreated, so acceptPrivacy can rely on it.
   */
  @Inject lateinit var store: PreferencesStore

  override fun onViewCreated(viewBinding: ViewBinding) {
    viewBinding as PrivacyFragmentBinding
    val text = SpannableStringBuilder(getString(R.string.privacy_body))
    val privacy = getString(R.string.privacy_policy)
    // indexOf returns -1 when the phrase is absent, so no spans are added and body text is never
    // assigned. For body "Read our Privacy Policy" and phrase "Privacy Policy", start is 9 and end
    // is 23.
    text.indexOf(privacy).takeIf { it >= DEFAULT_VALUE }?.let { start ->
      val end = start + privacy.length
      text.setSpan(UnderlineSpan(), start, end, DEFAULT_VALUE)
      text.setSpan(
          ForegroundColorSpan(Color.parseColor("#4071FF")),
          start,
          end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      // The span only receives taps because LinkMovementMethod is set on the view below.
      text.setSpan(
          PolicyLinkSpan(this),
          start,
          end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      viewBinding.body.text = text
      viewBinding.body.movementMethod = LinkMovementMethod.getInstance()
    }
    // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        PrivacyBackPressCallback(this)
    )
    viewBinding.run {
      // One listener class serves both buttons; the second argument, 0 or 1, tells them apart.
      close.setOnClickListener(PrivacyClickListener(this@PrivacyFragment, 0))
      agree.setOnClickListener(PrivacyClickListener(this@PrivacyFragment, 1))
    }
  }

  // Stores the acceptance, then restarts the app flow from the splash screen
  suspend fun acceptPrivacy() {
    // edit suspends until the new value has been written.
    store.dataStore.edit {
      it[PreferencesKeys.PrivacyAccepted] = true
    }
    requireActivity().appState.privacyAgreed = true
    val activity = requireActivity()
    activity.startActivity(
        Intent(
            activity,
            SplashActivity::class.java
        )
    )
    // Finishing removes this screen from the back stack after the splash starts.
    requireActivity().finish()
  }

}
