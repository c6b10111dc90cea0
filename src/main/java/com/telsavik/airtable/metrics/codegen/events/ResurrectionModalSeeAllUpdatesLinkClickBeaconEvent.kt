package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "resurrectionModal.seeAllUpdatesLink.click" Beacon event.
 *
 * User clicks on 'see all updates' link in the resurrection modal.
 */
data class ResurrectionModalSeeAllUpdatesLinkClickBeaconEvent(
    val variant: String,
) : BeaconEventProperties {
    /**
     * This is a link, not a button, yet it still carries the shared variant.
     */
    override val canonicalEventName = "resurrectionModal.seeAllUpdatesLink.click"
    override fun toMap(): Map<String, Any> {
        // Keep the key "variant", in step with the other resurrection modal events.
        return mapOf("variant" to variant)
    }
}
