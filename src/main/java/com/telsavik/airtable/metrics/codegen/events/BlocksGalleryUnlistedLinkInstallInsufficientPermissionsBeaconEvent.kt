/*
 * Beacon event for an unlisted-link install refused for insufficient permissions, holding one
 * required block identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlocksGalleryUnlistedLinkInstallInsufficientPermissionsBeaconEvent(
    public val blockId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.unlistedLink.install.insufficientPermissions"

    override fun toMap(): Map<String, Any?> {
        // Unlike events with optional fields, nothing is filtered here, so blockId is always sent.
        return mapOf(
            "blockId" to blockId
        )
    }
}
