/*
 * Describes a change to the color mode preference as a beacon event. Its only reported value is
 * the chosen preference string, which toMap stores under a key equal to the property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
data class ThemeColorModeChangePreferenceBeaconEvent(
    val colorModePreference: String,
) : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    /**
     * This is declared in the class body, so the data class equals and hashCode ignore it.
     */
    override val canonicalEventName: kotlin.String = "theme.colorMode.changePreference"

    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> = mapOf(
        "colorModePreference" to colorModePreference,
    )
}
