/*
 * Beacon event named "table.deleteTableDialog.open"; toMap returns a one-entry map holding the
 * origin under the key "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableDeleteTableDialogOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.deleteTableDialog.open"
    override fun toMap(): Map<String, Any> = mapOf("origin" to origin)
}
