/*
 * Reports that the portal builder's sign-in cover image was removed; its map has one entry,
 * portalId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PortalBuilderSignInCoverImageRemovedBeaconEvent(
    val portalId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "portal.builder.signInCoverImage.removed"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "portalId" to portalId
        )
    }
}
