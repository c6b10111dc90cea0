/*
 * Holds a workspace ID and a billing coupon ID, which toMap returns keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CouponEligibleWorkspaceSentOfferEmailBeaconEvent(
    val workspaceId: String,
    val billingCouponId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "coupon.eligibleWorkspace.sentOfferEmail"

    /**
     * Entry order follows this listing, since mapOf preserves insertion order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId, 
        "billingCouponId" to billingCouponId, 
    )
}
