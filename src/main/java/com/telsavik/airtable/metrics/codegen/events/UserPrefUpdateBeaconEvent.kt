/*
 * Carries one user preference change as a beacon event, and toMap returns both the key and the
 * value under their own property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// WARNING: This is GENERATED code, do not hand-edit!
data class UserPrefUpdateBeaconEvent(
    val userPrefKey: String,
    val userPrefValue: String,
) : BeaconEventProperties {
    override val canonicalEventName = "userPref.update"
    override fun toMap(): Map<String, Any?> =
        buildMap {
            put("userPrefKey", userPrefKey)
            put("userPrefValue", userPrefValue)
        }
}
