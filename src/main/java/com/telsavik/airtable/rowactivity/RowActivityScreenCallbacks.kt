package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.navigation.core.IntentKey

/**
 * Callbacks for the row activity screen.
 */
interface RowActivityScreenCallbacks {
    /**
     * Navigation is delegated through an IntentKey so the screen does not start activities itself.
     */
    fun openIntentKey(intentKey: IntentKey)
    fun closeScreen()
}
