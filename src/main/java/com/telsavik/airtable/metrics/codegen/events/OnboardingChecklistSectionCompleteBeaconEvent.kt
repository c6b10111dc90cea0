/*
 * Describes the onboardingChecklist.section.complete event; toMap keys its three properties by
 * field name and leaves out isResultOfChecklistAction when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingChecklistSectionCompleteBeaconEvent(
    val onboardingChecklistSection: String,
    val onboardingChecklistVersion: String,
    val isResultOfChecklistAction: Boolean?
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf("isResultOfChecklistAction")
    override val canonicalEventName: String = "onboardingChecklist.section.complete"

    override fun toMap(): Map<String, Any?> {
        val allProps =  mapOf(
            "onboardingChecklistSection" to onboardingChecklistSection,
            "onboardingChecklistVersion" to onboardingChecklistVersion,
            "isResultOfChecklistAction" to isResultOfChecklistAction
        )

        // Removes an entry only if its value is null and its key is in optionalFields, so false
        // stays but null gives a two-entry map.
        return allProps.filter { !(it.value === null && it.key in optionalFields) }
    }
}
