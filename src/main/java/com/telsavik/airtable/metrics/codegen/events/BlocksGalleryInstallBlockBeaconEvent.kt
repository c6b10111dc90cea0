/*
 * Describes the beacon event for installing a block from the blocks gallery; toMap gathers all
 * eleven constructor values under their field names, then removes the optional ones left null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryInstallBlockBeaconEvent(val blockSlug: String?, val blockId: String?, val blockInstallationType: String?, val blockInstallationId: String?, val isFromMainScreen: Boolean, val isFromPublicGallery: Boolean, val modelType: String, val modelId: String?, val modelName: String?, val originPageType: String, val originPageSubType: String) : BeaconEventProperties {
    override val canonicalEventName: String = "blocksGallery.installBlock"
    /**
     * Lists exactly the six nullable parameters, so any value that can be null may be omitted,
     * while the Boolean, modelType and origin-page fields always stay in the map.
     */
    override val optionalFields: List<String> = listOf("blockSlug", "blockId", "blockInstallationType", "blockInstallationId", "modelId", "modelName")

    override fun toMap(): Map<String, Any?> {
        val possibleNils = mapOf(
            "blockSlug" to blockSlug,
            "blockId" to blockId,
            "blockInstallationType" to blockInstallationType,
            "blockInstallationId" to blockInstallationId,
            "isFromMainScreen" to isFromMainScreen,
            "isFromPublicGallery" to isFromPublicGallery,
            "modelType" to modelType,
            "modelId" to modelId,
            "modelName" to modelName,
            "originPageType" to originPageType,
            "originPageSubType" to originPageSubType
        )
        // Example: with only blockInstallationType and blockInstallationId null, the result keeps
        // nine keys.
        return possibleNils.filterNot { it.value == null && optionalFields.contains(it.key) }
    }
}
