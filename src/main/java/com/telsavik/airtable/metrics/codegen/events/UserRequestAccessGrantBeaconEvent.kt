/*
 * Reports a granted access request as a beacon event identified only by accessRequestId, which
 * toMap always returns as its single entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// WARNING: This is GENERATED code, do not hand-edit!
data class UserRequestAccessGrantBeaconEvent(
    val accessRequestId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "user.requestAccess.grant"
    override fun toMap(): Map<String, Any?> =
        buildMap {
            put("accessRequestId", accessRequestId)
        }
}
