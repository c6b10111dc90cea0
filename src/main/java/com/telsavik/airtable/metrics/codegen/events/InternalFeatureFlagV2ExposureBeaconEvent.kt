/*
 * Packs an experiment and variant pair into a beacon event with a fixed dotted name, and exposes
 * them as a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InternalFeatureFlagV2ExposureBeaconEvent(
    val experiment: String,
    val variant: String,
) : BeaconEventProperties {
    override val canonicalEventName = "internal.featureFlagV2.exposure"
    /**
     * Keys repeat the property names, and neither value can be null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "experiment" to experiment,
        "variant" to variant,
    )
}
