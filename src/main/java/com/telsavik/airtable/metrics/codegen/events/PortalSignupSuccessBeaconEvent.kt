package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A portal signup succeeded.
 *
 * @param portalId The ID of the portal
 */
data class PortalSignupSuccessBeaconEvent(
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
     * This name ends in "success", while the signup dialog event ends in "open".
     */
    override val canonicalEventName: String = "portal.signup.success"
}
