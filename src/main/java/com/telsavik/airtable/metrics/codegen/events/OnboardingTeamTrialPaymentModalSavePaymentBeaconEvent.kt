/*
 * Records the team-trial payment modal's save action, with the billing cadence as its only
 * reported property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingTeamTrialPaymentModalSavePaymentBeaconEvent(
    val billingCadence: String,
): BeaconEventProperties {
    override val canonicalEventName = "onboarding.teamTrialPaymentModal.savePayment"
    /**
     * Returns exactly one entry, because the cadence cannot be null.
     */
    override fun toMap() = mapOf(
        "billingCadence" to billingCadence,
    )
}
