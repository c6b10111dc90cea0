/*
 * Gives any implementing companion an extension that reads a fragment's Parcelable arguments from
 * a SavedStateHandle through a required read-only delegate.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.telsavik.airtable.common.ui.lib.androidcore.delegates.SavedStateReadOnlyRequiredHandleDelegate
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.requiredSavedState

interface FragmentViewModelCompanion<ARGUMENTS: Parcelable> {
    fun SavedStateHandle.fragmentArguments(): SavedStateReadOnlyRequiredHandleDelegate<ARGUMENTS> {
        // Whatever puts the arguments into the handle must use this exact key, shared by every
        // implementer, for the delegate to find them.
        return requiredSavedState<ARGUMENTS>("fragment_companion_arguments")
    }
}
