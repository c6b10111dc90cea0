package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A portal was created.
 *
 * @param portalId The ID of the portal
 */
data class PortalCreateSuccessBeaconEvent(
    val portalId: String,
) : BeaconEventProperties {
    /**
     * The only entry is portalId, which is never null because its type is non-nullable.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "portalId" to portalId,
        )
    }

    /**
     * This name pairs with "portal.destroy.success" and differs from it in the middle segment.
     */
    override val canonicalEventName: String = "portal.create.success"
}
