/*
 * Describes the beacon event sent when a category is opened on the gallery main screen, with a
 * required category and origin and an optional public-gallery flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryMainCategoryOpenBeaconEvent(
    val isPublicGallery: Boolean?,
    val category: String,
    val origin: String,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("isPublicGallery")

    override val canonicalEventName: String = "blocksGallery.main.category.open"

    /**
     * Only isPublicGallery can be dropped: a null flag gives a map with just category and origin,
     * while false is kept because it is not null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isPublicGallery" to isPublicGallery,
        "category" to category,
        "origin" to origin,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
