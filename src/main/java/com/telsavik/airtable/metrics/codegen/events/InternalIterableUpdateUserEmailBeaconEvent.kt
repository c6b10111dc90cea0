/*
 * Holds a user id, an email and a success flag as a beacon event under a fixed dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InternalIterableUpdateUserEmailBeaconEvent(
    val userId: String,
    val email: String,
    val success: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "internal.iterable.updateUserEmail"
    /**
     * All three values go into the map unfiltered, so it always has exactly three keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "userId" to userId,
        "email" to email,
        "success" to success,
    )
}
