/*
 * Carries one token as a beacon event for a mobile display of the link, with a fixed name and a
 * one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a shortDesktopTransitionLink is displayed on mobile
 */
data class SignupShortDesktopTransitionLinkMobileDisplayBeaconEvent(
	val shortDesktopTransitionToken: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "signup.shortDesktopTransitionLink.mobileDisplay"
	override fun toMap(): Map<String, Any> = mapOf("shortDesktopTransitionToken" to shortDesktopTransitionToken)
}
