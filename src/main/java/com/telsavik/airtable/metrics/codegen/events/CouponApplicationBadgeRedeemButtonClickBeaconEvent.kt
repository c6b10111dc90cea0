/*
 * Holds a workspace ID and a billing coupon ID under one fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CouponApplicationBadgeRedeemButtonClickBeaconEvent(
    val workspaceId: String,
    val billingCouponId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "coupon.applicationBadge.redeemButton.click"

    /**
     * Keys mirror the property names, and mapOf keeps this order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId, 
        "billingCouponId" to billingCouponId, 
    )
}
