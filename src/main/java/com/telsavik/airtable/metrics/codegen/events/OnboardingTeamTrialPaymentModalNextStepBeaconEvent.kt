/*
 * Carries the team trial payment modal next-step beacon event, with its single string field as the
 * map's only entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingTeamTrialPaymentModalNextStepBeaconEvent(
    val nextStep: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "onboarding.teamTrialPaymentModal.nextStep"

    override fun toMap(): Map<String, Any> = mapOf(
        "nextStep" to nextStep,
    )
}
