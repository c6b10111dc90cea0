package com.telsavik.airtable.interfaces.lib.compose.ui.callbacks

import androidx.fragment.app.DialogFragment

import com.telsavik.airtable.navigation.core.IntentKey

/**
 * subset of the [InterfaceNavigationCallbacks]
 */
interface InterfaceActivityCallbacks {
    /**
     * Shows a dialog fragment.
     */
    fun showDialogFragment(fragment: DialogFragment, tag: String)

    /**
     * Opens a component via an intent key, which can be used to open a new page.
     */
    fun openIntentKey(intentKey: IntentKey)

    /**
     * Closes the current activity, such as the interfaces activity.
     */
    fun closeActivity()
}
