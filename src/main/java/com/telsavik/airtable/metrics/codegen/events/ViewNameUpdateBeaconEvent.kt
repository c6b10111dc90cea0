/*
 * Holds the properties of a view name update beacon event and turns them into a key-value map,
 * reported under the name view.name.update.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewNameUpdateBeaconEvent(
    val origin: String?,
    val viewMutability: String,
    val viewType: String,
    val permissionLevel: String,
    ) : BeaconEventProperties
{
    override val optionalFields: List<String> = listOf("origin")

    override val canonicalEventName = "view.name.update"

    override fun toMap(): Map<String, Any?> {
        // All four entries are built first, and then origin is dropped only when it is null. For
        // example, origin=null gives a three-key map.
        return mapOf(
            "origin" to origin,
            "viewMutability" to viewMutability,
            "viewType" to viewType,
            "permissionLevel" to permissionLevel
        )
        .filterNot { it.value == null && optionalFields.contains(it.key) }
    }
}
