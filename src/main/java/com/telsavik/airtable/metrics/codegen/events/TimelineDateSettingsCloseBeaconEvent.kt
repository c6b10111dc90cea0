/*
 * Signals that the timeline date settings were closed. The event carries no properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
class TimelineDateSettingsCloseBeaconEvent : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    override val canonicalEventName: kotlin.String = "timeline.dateSettings.close"

    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    /**
     * There are no fields to report, so the map comes entirely from the interface's default
     * implementation.
     */
    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> =
        super<BeaconEventProperties>.toMap()
}
