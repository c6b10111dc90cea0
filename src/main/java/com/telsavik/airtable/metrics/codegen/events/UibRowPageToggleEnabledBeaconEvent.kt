/*
 * Carries the enabled and form page flags for a row page toggle under a fixed event name, and
 * exposes them as a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageToggleEnabledBeaconEvent(
    val isEnabled: Boolean,
    val isFormPage: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.toggleEnabled"

    override fun toMap(): Map<String, Any> = mapOf(
        "isEnabled" to isEnabled,
        "isFormPage" to isFormPage,
    )
}
