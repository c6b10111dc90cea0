/*
 * Describes one bulk-revoke cancel click as a value object whose fixed canonicalEventName and
 * toMap output together meet the BeaconEventProperties contract.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * oauthAccessToken.table.bulkRevoke.cancel.click
 */
@Suppress("unused")
data class OauthAccessTokenTableBulkRevokeCancelClickBeaconEvent(
    val originatingCallerContext: String,
    val isServiceAccount: Boolean,
    val affectedUserId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.table.bulkRevoke.cancel.click"

    override fun toMap(): Map<String, Any> {
        // Keys are string literals, so renaming a property does not rename its key, and buildMap
        // keeps this insertion order.
        return buildMap {
            put("originatingCallerContext", originatingCallerContext)
            put("isServiceAccount", isServiceAccount)
            put("affectedUserId", affectedUserId)
        }
    }
}
