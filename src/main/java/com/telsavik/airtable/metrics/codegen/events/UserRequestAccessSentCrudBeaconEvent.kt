/*
 * Reports a sent access request under its own canonical name ending in .crud, with the same three
 * properties and the same dropping of a null permissionLevel.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// WARNING: This is GENERATED code, do not hand-edit!
data class UserRequestAccessSentCrudBeaconEvent(
    val accessRequestId: String,
    val permissionLevel: String?,
    val isOnUserBehalf: Boolean,
) : BeaconEventProperties {
    /**
     * For example, with permissionLevel = null and isOnUserBehalf = false, toMap yields
     * accessRequestId and isOnUserBehalf = false, and false stays because only nulls are filtered.
     */
    override val optionalFields = listOf("permissionLevel")
    override val canonicalEventName = "user.requestAccess.sent.crud"
    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "accessRequestId" to accessRequestId,
            "permissionLevel" to permissionLevel,
            "isOnUserBehalf" to isOnUserBehalf,
        ).filterNot { (key, value) -> value == null && key in optionalFields }
}
