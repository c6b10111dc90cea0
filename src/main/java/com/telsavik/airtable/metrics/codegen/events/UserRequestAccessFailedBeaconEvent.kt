/*
 * Records a failed access request as a beacon event with three required string properties, each
 * copied into toMap under its own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// WARNING: This is GENERATED code, do not hand-edit!
// TODO: narrow types for `reason`.
data class UserRequestAccessFailedBeaconEvent(
    val modelId: String,
    val permissionLevel: String,
    val reason: String,
) : BeaconEventProperties {
    override val canonicalEventName = "user.requestAccess.failed"
    override fun toMap(): Map<String, Any?> =
        buildMap {
            put("modelId", modelId)
            put("permissionLevel", permissionLevel)
            // No value is checked or trimmed before it goes into the map.
            put("reason", reason)
        }
}
