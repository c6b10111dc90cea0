/*
 * Defines the logged-in mobile actions event: two booleans are always reported, and the referrer
 * URL is included only when it is non-null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Event name: logged.in.mobile.actions.open
data class LoggedInMobileActionsOpenBeaconEvent(
    val isLegacyExperience: Boolean,
    val isMobileAppAvailable: Boolean,
    val referrerUrl: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("referrerUrl")
    override val canonicalEventName: String = "logged.in.mobile.actions.open"
    
    /**
     * A null referrerUrl is removed because its key is listed in optionalFields; the booleans are
     * kept because their keys are not listed.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isLegacyExperience" to isLegacyExperience,
        "isMobileAppAvailable" to isMobileAppAvailable,
        "referrerUrl" to referrerUrl,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
