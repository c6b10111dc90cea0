/*
 * Describes the "table.renameInput.open" beacon event; toMap returns its single origin string
 * under the key "origin", giving a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "table.renameInput.open"
 */
data class TableRenameInputOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    
    override val canonicalEventName: String = "table.renameInput.open"

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "origin" to origin
        )
    }
}
