package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A portal builder sign in logo image was removed
 *
 * @param portalId The ID of the portal
 */
data class PortalBuilderSignInLogoImageRemovedBeaconEvent(
    val portalId: String,
) : BeaconEventProperties {
    /**
     * This carries the same single "portalId" key as the "added" event, so the two differ only in
     * their canonical names.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "portalId" to portalId,
        )
    }

    /**
     * This dotted name differs from the "added" event only in its final segment.
     */
    override val canonicalEventName: String = "portal.builder.signInLogoImage.removed"
}
