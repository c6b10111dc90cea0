/*
 * Open-app beacon event from the shared page's prompt; toMap reports the origin string as its
 * single entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPubliclySharedPageOpenAppPromptOpenAppBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.openAppPrompt.openApp"
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
