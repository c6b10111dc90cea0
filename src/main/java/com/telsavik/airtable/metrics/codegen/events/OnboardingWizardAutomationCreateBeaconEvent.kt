/*
 * Carries four properties of one beacon event, two of them nullable; toMap builds a name-to-value
 * map and drops those named in optionalFields when they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWizardAutomationCreateBeaconEvent(
    val workflowTriggerTypeId: String?,
    val origin: String,
    val name: String?,
    val applicationId: String
) : BeaconEventProperties {
    override val optionalFields = listOf("workflowTriggerTypeId", "name")

    override val canonicalEventName = "onboardingWizard.automation.create"

    /**
     * For example, with name = null and the other fields set, the map holds three keys and no
     * "name" key, while origin and applicationId are always kept.
     */
    override fun toMap() = mapOf(
        "workflowTriggerTypeId" to workflowTriggerTypeId,
        "origin" to origin,
        "name" to name,
        "applicationId" to applicationId
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
