package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Reports the two toggles of the add-foreign-action button together, so each event carries both
 * flags rather than only the one that changed.
 */
data class UibCreatorContainerAddForeignActionButtonUpdateBeaconEvent(
    /**
     * flag determining if Row Creation is enabled
     */
    val isRowCreationEnabled: Boolean,
    /**
     * flag determining if Linking Existing Foreign Records is enabled
     */
    val isLinkingExistingForeignRowsEnabled: Boolean,
): BeaconEventProperties {
    override val canonicalEventName = "uib.creator.container.addForeignActionButton.update"

    /**
     * Keys are string literals, so renaming a property leaves the reported key unchanged unless
     * edited here too.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "isRowCreationEnabled" to isRowCreationEnabled,
            "isLinkingExistingForeignRowsEnabled" to isLinkingExistingForeignRowsEnabled,
        )
    }
}
