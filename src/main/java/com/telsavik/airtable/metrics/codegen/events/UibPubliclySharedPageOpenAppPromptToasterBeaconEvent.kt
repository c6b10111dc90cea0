/*
 * Toaster beacon event for the shared page's open-app prompt; its map holds just the origin
 * string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPubliclySharedPageOpenAppPromptToasterBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.openAppPrompt.toaster"
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
