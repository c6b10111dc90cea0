package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * The portal signin dialog was opened.
 *
 * @param portalId The ID of the portal
 */
data class PortalSigninOpenBeaconEvent(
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
     * Compare "portal.signin.success"; the two differ only in the final segment.
     */
    override val canonicalEventName: String = "portal.signin.open"
}
