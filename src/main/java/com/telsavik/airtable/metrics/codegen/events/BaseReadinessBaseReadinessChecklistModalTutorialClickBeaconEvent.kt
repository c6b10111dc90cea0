/*
 * Beacon event for a tutorial click in the base readiness checklist modal, with two properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BaseReadinessBaseReadinessChecklistModalTutorialClickBeaconEvent(
    val tutorialKey: String,
    val isDirectClick: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "baseReadiness.baseReadinessChecklistModal.tutorial.click"

    /**
     * Both keys always appear in the map, since neither value can be null and no filter is applied
     * here.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "tutorialKey" to tutorialKey,
            "isDirectClick" to isDirectClick,
        )
    }
}
