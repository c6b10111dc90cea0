package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A portal signin succeeded.
 *
 * @param portalId The ID of the portal
 */
data class PortalSigninSuccessBeaconEvent(
    val portalId: String,
) : BeaconEventProperties {
    /**
     * The single entry is always present because portalId cannot be null.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "portalId" to portalId,
        )
    }

    /**
     * This name ends in "success", while the dialog-opening event ends in "open".
     */
    override val canonicalEventName: String = "portal.signin.success"
}
