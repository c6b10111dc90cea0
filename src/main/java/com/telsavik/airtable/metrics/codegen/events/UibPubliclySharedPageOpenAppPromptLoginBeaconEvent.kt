/*
 * Login beacon event from the shared page's open-app prompt, reporting one origin string under the
 * key origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPubliclySharedPageOpenAppPromptLoginBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.publiclyShared.page.openAppPrompt.login"
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
