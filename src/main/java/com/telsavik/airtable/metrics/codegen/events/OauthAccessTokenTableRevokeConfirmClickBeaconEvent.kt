/*
 * Same shape as the cancel event: a fixed dotted name plus five constructor values that toMap
 * exposes keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OauthAccessTokenTableRevokeConfirmClickBeaconEvent(
    val oauthAccessTokenId: String,
    val oauthApplicationId: String,
    val originatingCallerContext: String,
    val isServiceAccount: Boolean,
    val affectedUserId: String
) : BeaconEventProperties {
    /**
     * Only this string differs from the cancel event; being in the body, it stays out of equals.
     */
    override val canonicalEventName = "oauthAccessToken.table.revoke.confirm.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "oauthAccessTokenId" to this.oauthAccessTokenId,
        "oauthApplicationId" to this.oauthApplicationId,
        "originatingCallerContext" to this.originatingCallerContext,
        "isServiceAccount" to this.isServiceAccount,
        "affectedUserId" to this.affectedUserId
    )
}
