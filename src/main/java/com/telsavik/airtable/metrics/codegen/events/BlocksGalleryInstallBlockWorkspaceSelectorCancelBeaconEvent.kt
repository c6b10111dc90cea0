/*
 * Describes the beacon event sent when the workspace selector is cancelled while installing a
 * block, carrying an optional model type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryInstallBlockWorkspaceSelectorCancelBeaconEvent(
    val modelType: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("modelType")

    override val canonicalEventName: String = "blocksGallery.installBlock.workspaceSelector.cancel"

    /**
     * The filter drops modelType when it is null, so a null value gives an empty map rather than a
     * key mapped to null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "modelType" to modelType,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
