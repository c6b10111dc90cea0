/*
 * Contract for starting a homescreen reload and observing whether a user-started reload is still
 * running.
 */
package com.telsavik.airtable.feat.homescreen.shared.delegates

import kotlinx.coroutines.flow.Flow

interface HomescreenRefreshDelegate {
    val isManualRefreshInProgress: Flow<Boolean>

    fun onRefreshRequested()
}
