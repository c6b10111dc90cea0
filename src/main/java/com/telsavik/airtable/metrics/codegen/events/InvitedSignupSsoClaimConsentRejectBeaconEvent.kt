/*
 * Beacon event with no fields whose canonical name is always invitedSignup.ssoClaimConsent.reject.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class InvitedSignupSsoClaimConsentRejectBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "invitedSignup.ssoClaimConsent.reject"
}
