/*
 * Describes a collapse of one checklist section with three strings: section, state and version. It
 * implements the beacon properties contract through a fixed event name and a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingChecklistSectionCollapseBeaconEvent(
    val onboardingChecklistSection: String,
    val onboardingChecklistState: String,
    val onboardingChecklistVersion: String,
) : BeaconEventProperties {
    override val canonicalEventName = "onboardingChecklist.section.collapse"

    /**
     * Holds three entries, each a non-null String keyed by its field name, in constructor order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "onboardingChecklistSection" to onboardingChecklistSection,
        "onboardingChecklistState" to onboardingChecklistState,
        "onboardingChecklistVersion" to onboardingChecklistVersion,
    )
}
