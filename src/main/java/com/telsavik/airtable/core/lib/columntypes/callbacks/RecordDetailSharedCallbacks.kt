/*
 * Groups small capability interfaces under one parent type, so that the cell, bottom-sheet and
 * activity callbacks can each mix in just the abilities they use.
 */
package com.telsavik.airtable.core.lib.columntypes.callbacks

import androidx.fragment.app.DialogFragment

import com.telsavik.airtable.navigation.core.IntentKey

interface RecordDetailSharedCallbacks {
    /**
     * Interface for displaying snackbars in the Record Detail universe
     */
    interface ShowsSnackbar : RecordDetailSharedCallbacks {
        fun showSnackbar(message: String)
    }

    interface StartsIntentKeys : RecordDetailSharedCallbacks {
        fun startIntentKey(intentKey: IntentKey)
    }

    interface ShowDialogFragment : RecordDetailSharedCallbacks {
        /**
         * The caller passes the tag together with the fragment, and this interface leaves its use
         * to the implementer.
         */
        fun showDialogFragment(fragment: DialogFragment, tag: String)
    }
}
