/*
 * Describes the onboardingChecklist.section.expand event; toMap returns all three string
 * properties keyed by their field names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingChecklistSectionExpandBeaconEvent(
    val onboardingChecklistSection: String,
    val onboardingChecklistState: String,
    val onboardingChecklistVersion: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "onboardingChecklist.section.expand"

    override fun toMap(): Map<String, Any?> {
        val allProps =  mapOf(
            "onboardingChecklistSection" to onboardingChecklistSection,
            "onboardingChecklistState" to onboardingChecklistState,
            "onboardingChecklistVersion" to onboardingChecklistVersion
        )

        // All three fields are non-null Strings, so no entry is filtered out and the map always
        // holds three keys.
        return allProps
    }
}
