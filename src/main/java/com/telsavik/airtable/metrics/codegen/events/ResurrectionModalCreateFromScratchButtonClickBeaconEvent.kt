package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "resurrectionModal.createFromScratchButton.click" Beacon event.
 *
 * User clicks on 'create from scratch' button in the resurrection modal.
 */
data class ResurrectionModalCreateFromScratchButtonClickBeaconEvent(
    val variant: String,
) : BeaconEventProperties {
    /**
     * Four resurrection modal events share this prefix and a variant field, so they can be
     * grouped.
     */
    override val canonicalEventName = "resurrectionModal.createFromScratchButton.click"
    override fun toMap(): Map<String, Any> {
        // Variant is sent unchanged, so every modal event must pass the same values.
        return mapOf("variant" to variant)
    }
}
