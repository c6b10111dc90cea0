package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "resurrectionModal.openExistingAppButton.click" Beacon event.
 *
 * User clicks on 'open existing app' button in the resurrection modal.
 */
data class ResurrectionModalOpenExistingAppButtonClickBeaconEvent(
    val variant: String,
) : BeaconEventProperties {
    /**
     * The name follows the same dotted pattern as the other resurrection modal clicks.
     */
    override val canonicalEventName = "resurrectionModal.openExistingAppButton.click"
    override fun toMap(): Map<String, Any> {
        // Uses the same variant key as its sibling events so they stay comparable.
        return mapOf("variant" to variant)
    }
}
