/*
 * Represents a submit-form click as a beacon event that carries only the block id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeveloperHubAppMetadataSubmitFormClickBeaconEvent(
    val blockId: String,
) : BeaconEventProperties {
    /**
     * Declared in the class body, so the data class's equals and hashCode ignore it.
     */
    override val canonicalEventName: String = "developerHub.appMetadata.submitForm.click"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "blockId" to blockId,
        )
}
