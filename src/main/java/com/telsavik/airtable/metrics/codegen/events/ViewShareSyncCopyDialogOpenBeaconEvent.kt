/*
 * Records the sync copy dialog opening, with its origin and an optional login flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewShareSyncCopyDialogOpenBeaconEvent(val origin: String, val isLoggedIn: Boolean?) : BeaconEventProperties {
    /**
     * Keys toMap drops when null: a null isLoggedIn leaves only origin, but false is kept.
     */
    override val optionalFields: List<String> = listOf("isLoggedIn")
    override val canonicalEventName: String = "view.share.sync.copyDialog.open"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf("origin" to origin, "isLoggedIn" to isLoggedIn).filter { (key, value) -> value != null || key !in optionalFields }
}
