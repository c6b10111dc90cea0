package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A portal was destroyed
 *
 * @param portalId The ID of the portal
 */
data class PortalDestroySuccessBeaconEvent(
    val portalId: String,
) : BeaconEventProperties {
    /**
     * The payload is identical in shape to the create event and holds a single non-null portalId.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "portalId" to portalId,
        )
    }

    /**
     * This name differs from the create event in its middle segment.
     */
    override val canonicalEventName: String = "portal.destroy.success"
}
