/*
 * Reports a visibility change in the view config menu. It carries seven required strings: the old
 * and new view mutability, the old and new personal-for user, the acting user, the origin and the
 * type. toMap exports them under keys that match their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewConfigMenusVisibilityChangeBeaconEvent(
    val oldViewMutability: String,
    val newViewMutability: String,
    val oldPersonalForUserId: String,
    val newPersonalForUserId: String,
    val actingUserId: String,
    val origin: String,
    val type: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.configMenus.visibility.change"
    
    /**
     * No filtering happens here, so all seven keys are always present, and no value can be null
     * because every field is a non-null String.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "oldViewMutability" to oldViewMutability,
        "newViewMutability" to newViewMutability,
        "oldPersonalForUserId" to oldPersonalForUserId,
        "newPersonalForUserId" to newPersonalForUserId,
        "actingUserId" to actingUserId,
        "origin" to origin,
        "type" to type
    )
}
