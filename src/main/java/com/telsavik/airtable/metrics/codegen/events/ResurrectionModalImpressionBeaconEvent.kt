/*
 * Holds the shown modal's variant; two instances with the same variant are equal and produce the
 * same one-entry map from toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "resurrectionModal.impression" Beacon event.
 *
 * User sees the resurrection modal.
 */
data class ResurrectionModalImpressionBeaconEvent(
    val variant: String,
) : BeaconEventProperties {
    override val canonicalEventName = "resurrectionModal.impression"
    override fun toMap(): Map<String, Any> {
        return mapOf("variant" to variant)
    }
}
