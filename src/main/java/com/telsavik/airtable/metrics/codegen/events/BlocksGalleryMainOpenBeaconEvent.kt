/*
 * Describes the beacon event sent when the gallery main screen opens, with a required origin and
 * three optional fields that toMap omits when they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryMainOpenBeaconEvent(
    val isPublicGallery: Boolean?,
    val targetPageType: String?,
    val targetPageSubType: String?,
    val origin: String,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("isPublicGallery", "targetPageType", "targetPageSubType")

    override val canonicalEventName: String = "blocksGallery.main.open"

    /**
     * Nulls are removed only for keys in optionalFields; for example, a null targetPageType with
     * the other values set gives a map of isPublicGallery, targetPageSubType and origin.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isPublicGallery" to isPublicGallery,
        "targetPageType" to targetPageType,
        "targetPageSubType" to targetPageSubType,
        "origin" to origin,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
