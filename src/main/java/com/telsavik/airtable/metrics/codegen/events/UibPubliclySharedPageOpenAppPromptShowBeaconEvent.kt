/*
 * Show event for the shared page's open-app prompt, carrying login state and origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPubliclySharedPageOpenAppPromptShowBeaconEvent(
    val isLoggedIn: Boolean,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.openAppPrompt.show"
    /**
     * isLoggedIn goes into the map as a boxed Boolean, not as text.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "isLoggedIn" to isLoggedIn,
        "origin" to origin,
    )
}
