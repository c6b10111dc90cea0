/*
 * Describes the "table.permissionsDialog.open" beacon event; toMap reports its one origin string
 * under the key "origin", so the map always holds that single entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.permissionsDialog.open"
 */
data class TablePermissionsDialogOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    
    override val canonicalEventName: String = "table.permissionsDialog.open"

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "origin" to origin
        )
    }
}
