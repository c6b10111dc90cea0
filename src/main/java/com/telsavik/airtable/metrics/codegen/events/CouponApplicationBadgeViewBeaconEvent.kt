/*
 * Same two IDs as the other coupon events; only its fixed event name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CouponApplicationBadgeViewBeaconEvent(
    val workspaceId: String,
    val billingCouponId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "coupon.applicationBadge.view"

    /**
     * Both values are non-null Strings, which fits Map<String, Any>.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId, 
        "billingCouponId" to billingCouponId, 
    )
}
