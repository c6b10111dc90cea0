/*
 * Beacon event for the unlisted-link signup step, carrying one required block identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlocksGalleryUnlistedLinkSignupBeaconEvent(
    public val blockId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.unlistedLink.signup"

    override fun toMap(): Map<String, Any?> {
        // The returned map always has exactly one entry, blockId.
        return mapOf(
            "blockId" to blockId
        )
    }
}
