/*
 * Holds the user ID for a user.undestroy event, and toMap returns it as the only entry under
 * userId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UserUndestroyBeaconEvent(
    val userId: String
) : BeaconEventProperties {
    override val canonicalEventName = "user.undestroy"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "userId" to userId
        )
    }
}
