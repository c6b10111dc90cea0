/*
 * Beacon event for an install from an unlisted gallery link, carrying one required block
 * identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlocksGalleryUnlistedLinkInstallBeaconEvent(
    public val blockId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.unlistedLink.install"

    override fun toMap(): Map<String, Any?> {
        // The returned map always has the single key blockId.
        return mapOf(
            "blockId" to blockId
        )
    }
}
