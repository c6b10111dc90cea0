/*
 * Beacon event named "table.duplicateDialog.open"; toMap yields exactly one entry, the origin
 * under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableDuplicateDialogOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.duplicateDialog.open"
    override fun toMap(): Map<String, Any> = mapOf("origin" to origin)
}
