/*
 * Carries a publishing-state update event as a fixed event name and two properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPagePublishingStateUpdateBeaconEvent(
    val publishingState: String,
    val isStandaloneForm: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.page.publishingState.update"

    /**
     * Nothing is filtered here, and both values are non-nullable, so the map always holds both
     * entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "publishingState" to publishingState,
        "isStandaloneForm" to isStandaloneForm,
    )
}
