/*
 * Describes the beacon event sent when the workspace selector is confirmed while installing a
 * block, carrying an optional model type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlocksGalleryInstallBlockWorkspaceSelectorConfirmBeaconEvent(
    val modelType: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("modelType")

    override val canonicalEventName: String = "blocksGallery.installBlock.workspaceSelector.confirm"

    /**
     * Because modelType is listed in optionalFields, a null modelType is removed, giving an empty
     * map instead of a null entry.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "modelType" to modelType,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
