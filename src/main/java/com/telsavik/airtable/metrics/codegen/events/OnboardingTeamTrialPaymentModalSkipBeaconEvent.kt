/*
 * Records a skip of the team-trial payment modal, reporting the step that was current at the time.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingTeamTrialPaymentModalSkipBeaconEvent(
    val currentStep: String,
): BeaconEventProperties {
    override val canonicalEventName = "onboarding.teamTrialPaymentModal.skip"
    /**
     * Holds a single non-null entry.
     */
    override fun toMap() = mapOf(
        "currentStep" to currentStep,
    )
}
