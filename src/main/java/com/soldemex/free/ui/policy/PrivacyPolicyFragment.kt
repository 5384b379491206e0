/*
 * Loads the bundled privacy policy text into this fragment's view, and binds the toolbar's
 * navigation button to a listener that receives this fragment. The raw resource is read in a
 * coroutine tied to the fragment's lifecycle.
 */
package com.soldemex.free.ui.policy

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import app.binding.PolicyFragmentBinding
import app.ui.listener.NavigationClickListener
import com.fastvpnfree.proxy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyPolicyFragment : BaseFragment<PolicyFragmentBinding>() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  override fun onViewCreated(viewBinding: ViewBinding) {
    // The base class passes a general ViewBinding, so it is cast here; any other binding type
    // would throw ClassCastException.
    viewBinding as PolicyFragmentBinding
    viewBinding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
    lifecycleScope.launch(Dispatchers.IO) {
      // Read the bundled policy text off the main thread, then show it on the main thread
      val text = resources.openRawResource(R.raw.privacy_policy).reader().use { it.readText() }
      // The immediate dispatcher skips a redispatch when already on the main thread.
      withContext(Dispatchers.Main.immediate) {
        viewBinding.text.text = text
      }
    }
  }

}
