/*
 * Describes the beacon event for opening a blocks gallery detail, whose toMap turns the six
 * constructor values into a property map keyed by field name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryDetailOpenBeaconEvent(val blockSlug: String?, val modelType: String, val modelId: String?, val modelName: String?, val isPublicGallery: Boolean?, val origin: String) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.detail.open"
    override val optionalFields: List<String> = listOf("blockSlug", "modelId", "modelName", "isPublicGallery")

    override fun toMap(): Map<String, Any?> {
        val possibleNils = mapOf(
            "blockSlug" to blockSlug,
            "modelType" to modelType,
            "modelId" to modelId,
            "modelName" to modelName,
            "isPublicGallery" to isPublicGallery,
            "origin" to origin
        )
        // Drops an entry only when its value is null and its key is optional, so a false
        // isPublicGallery stays and a null blockSlug leaves five keys.
        return possibleNils.filterNot { it.value == null && optionalFields.contains(it.key) }
    }
}
