package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner

interface FragmentCompanionWithResults<FRAGMENT, RESULT> where FRAGMENT : Fragment, RESULT : Parcelable {

  /**
   * The key to use to get the returned result from the fragment. *This key is the same for all [FRAGMENT] instances.*
   */
  val fragmentBundleKey: String get() = getFragmentClass().simpleName + "_result_bundle"
  /**
   * Derived from the fragment's simple name, so two fragment classes sharing a simple name would
   * collide, e.g. both would use "EditFragment_result".
   */
  val fragmentResultKey: String get() = getFragmentClass().simpleName + "_result"

  /**
   * Listeners must register with fragmentResultKey and read the value from fragmentBundleKey.
   */
  fun FRAGMENT.setFragmentResult(result: RESULT) {
    setFragmentResult(
      requestKey = fragmentResultKey,
      result = bundleOf(
        fragmentBundleKey to result
      )
    )
  }

  private fun getFragmentClass(): Class<FRAGMENT> {
    return javaClass.declaringClass as Class<FRAGMENT>
  }
}

/**
 * Listens for a [RESULT] posted under the companion's result key and passes it to [callback].
 */
fun <FRAGMENT: Fragment, RESULT: Parcelable, FRAGMENT_COMPANION: FragmentCompanionWithResults<FRAGMENT, RESULT>> FragmentManager.listenForResultFromFragment(
    fragmentCompanion: FRAGMENT_COMPANION,
    lifecycleOwner: LifecycleOwner,
    callback: (RESULT) -> Unit,
) {
    // The listener is tied to lifecycleOwner, so results are delivered only while it is at least
    // started and the registration is removed when it is destroyed.
    setFragmentResultListener(
        fragmentCompanion.fragmentResultKey,
        lifecycleOwner,
        { key, bundle ->
            val result = bundle.getParcelable<RESULT>(fragmentCompanion.fragmentBundleKey)
                ?: throw IllegalArgumentException("Received a result from the key $key, but the parcelable was not found in the Bundle.")
            // A result posted under the right key but without the bundle entry throws rather than
            // being dropped silently.
            callback(result)
        }
    )
}
