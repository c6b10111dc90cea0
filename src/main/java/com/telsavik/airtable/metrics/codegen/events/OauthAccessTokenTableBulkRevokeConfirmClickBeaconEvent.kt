/*
 * Carries the bulk-revoke confirm click: toMap turns the three constructor values into a map keyed
 * by their names, alongside the fixed canonicalEventName.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * oauthAccessToken.table.bulkRevoke.confirm.click
 */
@Suppress("unused")
data class OauthAccessTokenTableBulkRevokeConfirmClickBeaconEvent(
    val originatingCallerContext: String,
    val isServiceAccount: Boolean,
    val affectedUserId: String,
) : BeaconEventProperties {
    /**
     * Declared in the body rather than the constructor, so it has no part in the data class's
     * equals, hashCode or copy.
     */
    override val canonicalEventName: String = "oauthAccessToken.table.bulkRevoke.confirm.click"

    override fun toMap(): Map<String, Any> {
        return buildMap {
            put("originatingCallerContext", originatingCallerContext)
            put("isServiceAccount", isServiceAccount)
            put("affectedUserId", affectedUserId)
        }
    }
}
