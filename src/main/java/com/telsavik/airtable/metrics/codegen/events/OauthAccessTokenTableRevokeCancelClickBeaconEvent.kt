/*
 * Carries one event: a fixed dotted name plus five constructor values, which toMap exposes as a
 * map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OauthAccessTokenTableRevokeCancelClickBeaconEvent(
    val oauthAccessTokenId: String,
    val oauthApplicationId: String,
    val originatingCallerContext: String,
    val isServiceAccount: Boolean,
    val affectedUserId: String
) : BeaconEventProperties {
    /**
     * Declared in the body, so data class equality, hashCode and toString ignore it.
     */
    override val canonicalEventName = "oauthAccessToken.table.revoke.cancel.click"

    /**
     * Keys copy the property names exactly; mapOf keeps this listing order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "oauthAccessTokenId" to this.oauthAccessTokenId,
        "oauthApplicationId" to this.oauthApplicationId,
        "originatingCallerContext" to this.originatingCallerContext,
        "isServiceAccount" to this.isServiceAccount,
        "affectedUserId" to this.affectedUserId
    )
}
