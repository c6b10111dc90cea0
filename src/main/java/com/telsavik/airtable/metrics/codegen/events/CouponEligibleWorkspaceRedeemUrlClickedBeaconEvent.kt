/*
 * Holds a workspace ID and a billing coupon ID, returned as a two-entry map under a fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CouponEligibleWorkspaceRedeemUrlClickedBeaconEvent(
    val workspaceId: String,
    val billingCouponId: String,
) : BeaconEventProperties {
    /**
     * Fixed for every instance, so copy cannot change it.
     */
    override val canonicalEventName: String = "coupon.eligibleWorkspace.redeemUrl.clicked"

    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId, 
        "billingCouponId" to billingCouponId, 
    )
}
