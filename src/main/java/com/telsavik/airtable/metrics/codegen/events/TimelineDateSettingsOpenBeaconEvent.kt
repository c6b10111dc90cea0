/*
 * Signals that the timeline date settings were opened, with no payload fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
class TimelineDateSettingsOpenBeaconEvent : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    /**
     * This is a plain class rather than a data class, so equals falls back to identity and no
     * field-based toString is generated.
     */
    override val canonicalEventName: kotlin.String = "timeline.dateSettings.open"

    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> =
        super<BeaconEventProperties>.toMap()
}
