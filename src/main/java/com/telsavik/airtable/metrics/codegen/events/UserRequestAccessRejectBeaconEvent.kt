/*
 * Reports a rejected access request as a beacon event, and its one required property,
 * accessRequestId, is the only entry toMap returns.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// WARNING: This is GENERATED code, do not hand-edit!
data class UserRequestAccessRejectBeaconEvent(
    val accessRequestId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "user.requestAccess.reject"
    override fun toMap(): Map<String, Any?> =
        buildMap {
            put("accessRequestId", accessRequestId)
        }
}
