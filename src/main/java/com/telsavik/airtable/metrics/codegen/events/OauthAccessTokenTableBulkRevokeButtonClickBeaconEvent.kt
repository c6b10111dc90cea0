/*
 * Beacon event for the bulk-revoke button in the token table, recording caller context, whether
 * the affected account is a service account, and the affected user.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// eventName: oauthAccessToken.table.bulkRevoke.button.click
data class OauthAccessTokenTableBulkRevokeButtonClickBeaconEvent(
    val originatingCallerContext: String,
    val isServiceAccount: Boolean,
    val affectedUserId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.table.bulkRevoke.button.click"

    /**
     * Each key matches its property name.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "originatingCallerContext" to originatingCallerContext,
        "isServiceAccount" to isServiceAccount,
        "affectedUserId" to affectedUserId,
    )
}
