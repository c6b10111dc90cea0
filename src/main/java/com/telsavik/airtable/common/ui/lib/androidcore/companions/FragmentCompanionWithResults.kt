package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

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
