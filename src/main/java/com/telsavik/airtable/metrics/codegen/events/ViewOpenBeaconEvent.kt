/*
 * Holds the properties of a view.open beacon event and turns them into a key-value map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewOpenBeaconEvent(
    val viewId: String?,
    val viewType: String,
    val isEditableShare: Boolean,
    ) : BeaconEventProperties
{
    override val optionalFields: List<String> = listOf("viewId")

    override val canonicalEventName = "view.open"

    // The filter drops viewId only when it is null, so a missing id gives just viewType and
    // isEditableShare.
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "viewId" to viewId,
            "viewType" to viewType,
            "isEditableShare" to isEditableShare
        )
        .filterNot { it.value == null && optionalFields.contains(it.key) }
    }
}
