/*
 * Beacon event for cancelling an unlisted gallery link, carrying one required block identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlocksGalleryUnlistedLinkCancelBeaconEvent(
    public val blockId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.unlistedLink.cancel"

    override fun toMap(): Map<String, Any?> {
        // No null filter is applied, because the non-null blockId is always sent.
        return mapOf(
            "blockId" to blockId
        )
    }
}
