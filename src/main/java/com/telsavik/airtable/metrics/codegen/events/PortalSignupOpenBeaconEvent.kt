package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A portal signup dialog was opened.
 *
 * @param portalId The ID of the portal
 */
data class PortalSignupOpenBeaconEvent(
    val portalId: String,
) : BeaconEventProperties {
    /**
     * The map holds exactly one entry, keyed by the literal "portalId".
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "portalId" to portalId,
        )
    }

    /**
     * Here "signup" differs from "signin" by a single letter, so these names must not be mixed up.
     */
    override val canonicalEventName: String = "portal.signup.open"
}
