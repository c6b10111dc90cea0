package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon fired when label wrapping is toggled, recording the resulting state rather than the
 * change.
 */
data class TimelineLabelWrappingUpdateBeaconEvent(
    /** Whether label wrapping is enabled after this update (true = enabled, false = disabled) */
    val enabled: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "timeline.labelWrapping.update"

    /**
     * A single boolean is sent; false means wrapping was turned off.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "enabled" to enabled,
    )
}
