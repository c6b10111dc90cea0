/*
 * Wraps one token as a signup beacon event, pairing a fixed canonical name with a property map for
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired on a successful desktop login from a shortDesktopTransitionLink URL
 */
data class SignupShortDesktopTransitionLinkDesktopLoginSuccessBeaconEvent(
	val shortDesktopTransitionToken: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "signup.shortDesktopTransitionLink.desktopLogin.success"
	/**
	 * The key mirrors the property name, and the map always has one entry.
	 */
	override fun toMap(): Map<String, Any> = mapOf("shortDesktopTransitionToken" to shortDesktopTransitionToken)
}
