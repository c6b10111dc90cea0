package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * Serves as a universal companion object to all [Fragment]s which require arguments and accept a [Parcelable] bundle.
 * By simply implementing this interface and passing the appropriate Fragment and expected argument type,
 * you will be able to access the arguments in [FragmentCompanionWithArguments.getFragmentArguments],
 * [FragmentCompanionWithArguments.lazyRequireFragmentArguments], or [FragmentCompanionWithArguments.requireFragmentArguments],
 * depending on if you need the arguments as nullable or something you can expect.
 */
@Suppress("unused")
interface FragmentCompanionWithArguments<FRAGMENT, ARGUMENTS> where FRAGMENT : Fragment, ARGUMENTS : Parcelable {

  /**
   * Only use if your fragment has optional arguments. If it is required, use [lazyRequireFragmentArguments]
   * or [requireFragmentArguments].
   */
  fun FRAGMENT.getFragmentArguments(): ARGUMENTS? {
    // Returns null both when the fragment has no arguments bundle and when the key is absent.
    return arguments?.getParcelable(ARGS_FRAGMENT_COMPANION)
  }

  fun FRAGMENT.lazyRequireFragmentArguments(): Lazy<ARGUMENTS> {
    // Unsynchronized lazy; the first access must happen after arguments are attached, normally
    // after onCreate begins, and on the main thread.
    return lazy(LazyThreadSafetyMode.NONE) { requireFragmentArguments() }
  }

  fun FRAGMENT.requireFragmentArguments(): ARGUMENTS {
    // requireArguments throws IllegalStateException when no bundle is set; a bundle without the
    // key throws IllegalArgumentException instead.
    return requireArguments().getParcelable<ARGUMENTS>(ARGS_FRAGMENT_COMPANION)
      ?: throw IllegalArgumentException("fragment_companion_arguments is required but is null. Please use newInstance method to create this fragment.")
  }

  /**
   * Needs a public no-argument constructor on the fragment class, as the fragment manager also
   * requires for re-creation.
   */
  fun newInstance(args: ARGUMENTS): FRAGMENT {
    return getFragmentClass().newInstance().apply {
      // Keeps any bundle the constructor already set, adding the companion arguments next to its
      // entries rather than replacing them.
      if (arguments == null) {
        arguments = Bundle()
      }
      requireArguments().putParcelable(ARGS_FRAGMENT_COMPANION, args)
    }
  }

  /**
   * Only valid when this object is nested inside the fragment class; otherwise declaringClass is
   * null and the cast fails.
   */
  private fun getFragmentClass(): Class<FRAGMENT> {
    return javaClass.declaringClass as Class<FRAGMENT>
  }

  companion object {
    const val ARGS_FRAGMENT_COMPANION = "fragment_companion_arguments"
  }
}
