/*
 * Signup beacon event from the shared page's open-app prompt, with origin as the only reported
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPubliclySharedPageOpenAppPromptSignupBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.openAppPrompt.signup"
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
