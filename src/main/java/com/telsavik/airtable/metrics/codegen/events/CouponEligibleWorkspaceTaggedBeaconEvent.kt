/*
 * Holds a workspace ID and a billing coupon ID under a fixed event name, with the same fields as
 * the other coupon events.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CouponEligibleWorkspaceTaggedBeaconEvent(
    val workspaceId: String,
    val billingCouponId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "coupon.eligibleWorkspace.tagged"

    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId, 
        "billingCouponId" to billingCouponId, 
    )
}
