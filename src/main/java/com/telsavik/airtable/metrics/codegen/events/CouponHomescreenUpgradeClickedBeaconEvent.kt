/*
 * Holds the workspace and billing coupon IDs for a homescreen upgrade click event, under a fixed
 * dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CouponHomescreenUpgradeClickedBeaconEvent(
    val workspaceId: String,
    val billingCouponId: String
) :
    BeaconEventProperties {
    override val canonicalEventName: String = "coupon.homescreen.upgrade.clicked"

    /**
     * Keys match the constructor parameter names exactly.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
          "workspaceId" to this.workspaceId, "billingCouponId" to this.billingCouponId
        )
    }
}
