/*
 * Describes a click on the AI verify-email upsell banner's call to action in workspace settings,
 * with a fixed event name and a map holding workspaceId and userId, unfiltered.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsAiVerifyEmailUpsellBannerCtaClickBeaconEvent(
    val workspaceId: String,
    val userId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspaceSettings.ai.verifyEmailUpsellBanner.cta.click"

    override fun toMap(): Map<String, Any?> {
        val props = mapOf(
            "workspaceId" to workspaceId,
            "userId" to userId,
        )
        return props
    }
}
