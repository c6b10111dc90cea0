/*
 * Parcelable results a fragment hands back to its activity, passed in a bundle under the two
 * companion keys.
 */
package com.telsavik.airtable.activity.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface ApplicationFragmentActivityResult: Parcelable {
    @Parcelize
    object ExpandSearchbar: ApplicationFragmentActivityResult
    @Parcelize
    object AddNewEmptyTable: ApplicationFragmentActivityResult
    companion object {
        const val FRAGMENT_RESULT_KEY = "fragment_result_key"
        const val FRAGMENT_RESULT_BUNDLE_KEY = "fragment_result_bundle_key"
    }
}
