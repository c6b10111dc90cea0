package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlocksGalleryUnlistedLinkLoadBeaconEvent(
    public val isSecretValid: Boolean,
    public val blockId: String?,
) : BeaconEventProperties {
    /**
     * Listing blockId here lets the filter in toMap drop it when null; isSecretValid is required and
     * always sent.
     */
    override val optionalFields: List<String> = listOf(
        "blockId",
    )
    override val canonicalEventName: String = "blocksGallery.unlistedLink.load"

    override fun toMap(): Map<String, Any?> {
        // A false isSecretValid still produces an event, so blockId may be null when the link
        // fails to resolve.
        return mapOf(
            "isSecretValid" to isSecretValid,

            "blockId" to blockId
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
