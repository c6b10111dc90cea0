/*
 * Holds the workspace and user ids for the event logged when the verify-email upsell banner shows,
 * and returns them as a two-entry map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsAiVerifyEmailUpsellBannerShownBeaconEvent(
    val workspaceId: String,
    val userId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspaceSettings.ai.verifyEmailUpsellBanner.shown"

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "workspaceId" to workspaceId,
            "userId" to userId,
        )
    }
}
