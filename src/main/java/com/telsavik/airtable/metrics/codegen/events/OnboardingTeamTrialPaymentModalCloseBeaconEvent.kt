/*
 * A beacon event with no fields for closing the team trial payment modal. It does not override
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class OnboardingTeamTrialPaymentModalCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "onboarding.teamTrialPaymentModal.close"

}
