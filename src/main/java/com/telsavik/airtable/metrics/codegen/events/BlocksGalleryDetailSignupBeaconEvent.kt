/*
 * Describes the blocks gallery detail signup beacon event, whose toMap always yields one entry,
 * blockSlug, with no null filtering since that value is non-nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryDetailSignupBeaconEvent(val blockSlug: String) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.detail.signup"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "blockSlug" to blockSlug
        )
    }
}
