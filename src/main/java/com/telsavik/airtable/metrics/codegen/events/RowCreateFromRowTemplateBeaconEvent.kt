/*
 * Describes a row created from a row template as a fixed event name plus a map of the new row's
 * id, its table id and an optional origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RowCreateFromRowTemplateBeaconEvent(
    val createdRowId: String,
    val createdRowTableId: String,
    val origin: String?,
) : BeaconEventProperties {
    /**
     * Only origin can be dropped. If it is null the map has two entries, otherwise three, and the
     * two ids are always kept.
     */
    override val optionalFields: List<String> = listOf("origin")
    override val canonicalEventName = "row.create.fromRowTemplate"

    // Optional fields that are null are left out of the map
    override fun toMap(): Map<String, Any?> = mapOf(
        "createdRowId" to createdRowId,
        "createdRowTableId" to createdRowTableId,
        "origin" to origin,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
