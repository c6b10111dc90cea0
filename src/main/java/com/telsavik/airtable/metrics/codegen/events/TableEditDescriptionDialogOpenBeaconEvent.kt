/*
 * Beacon event named "table.editDescriptionDialog.open"; toMap exposes the origin as its only
 * entry, under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableEditDescriptionDialogOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.editDescriptionDialog.open"
    override fun toMap(): Map<String, Any> = mapOf("origin" to origin)
}
