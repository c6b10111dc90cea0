/*
 * Describes the onboarding.contactSalesStep.continue.click event; toMap returns a one-entry map
 * with timeSpentOnStepInSeconds, a non-null Long that is never filtered out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingContactSalesStepContinueClickBeaconEvent(
    val timeSpentOnStepInSeconds: Long
) : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.contactSalesStep.continue.click"

    override fun toMap(): Map<String, Any?> {
        val allProps =  mapOf(
            "timeSpentOnStepInSeconds" to timeSpentOnStepInSeconds
        )

        return allProps
    }
}
