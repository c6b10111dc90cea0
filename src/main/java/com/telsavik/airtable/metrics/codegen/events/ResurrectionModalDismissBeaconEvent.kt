/*
 * Holds the dismissed modal's variant; toMap returns it as a one-entry map keyed "variant", and
 * data-class equality depends on variant alone.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "resurrectionModal.dismiss" Beacon event.
 *
 * User dismisses the resurrection modal.
 */
data class ResurrectionModalDismissBeaconEvent(
    val variant: String,
) : BeaconEventProperties {
    override val canonicalEventName = "resurrectionModal.dismiss"
    override fun toMap(): Map<String, Any> {
        return mapOf("variant" to variant)
    }
}
