/*
 * Reports the active color mode and its preference as a beacon event. toMap emits both strings
 * under keys equal to the property names, in constructor order, because mapOf keeps insertion
 * order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
data class ThemeColorModeImpressionBeaconEvent(
    val activeColorMode: String,
    val activeColorModePreference: String,
) : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    override val canonicalEventName: kotlin.String = "theme.colorMode.impression"

    /**
     * This is a getter, so the interface default is read again on each access rather than stored.
     */
    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> = mapOf(
        "activeColorMode" to activeColorMode,
        "activeColorModePreference" to activeColorModePreference,
    )
}
