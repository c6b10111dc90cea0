/*
 * Builds the Dagger-generated LoggedInFragmentComponent for a fragment, combining Hilt's
 * application-level LoggedInFeatureEntryPoint with a FragmentModule that wraps the fragment.
 */
package com.telsavik.airtable.dagger

import androidx.fragment.app.Fragment
import com.telsavik.airtable.dagger.feature.LoggedInFeatureEntryPoint
import dagger.hilt.android.EntryPointAccessors

fun createLoggedInFragmentComponent(fragment: Fragment): LoggedInFragmentComponent {
    // requireContext throws IllegalStateException if the fragment is not attached, so this must
    // run after attachment.
    val application = fragment.requireContext().applicationContext
    val loggedInFeatureComponent = EntryPointAccessors.fromApplication(
        application,
        LoggedInFeatureEntryPoint::class.java,
    )

    return DaggerLoggedInFragmentComponent.builder()
        .loggedInFeatureEntryPoint(loggedInFeatureComponent)
        .fragmentModule(FragmentModule(fragment))
        .build()
}
