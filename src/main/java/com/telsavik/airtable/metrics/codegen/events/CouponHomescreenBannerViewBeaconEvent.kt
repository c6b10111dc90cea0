/*
 * Carries the workspace and billing coupon IDs for a homescreen banner view event and exposes them
 * as a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CouponHomescreenBannerViewBeaconEvent(
    val workspaceId: String,
    val billingCouponId: String
) :
    BeaconEventProperties {
    override val canonicalEventName: String = "coupon.homescreen.banner.view"

    /**
     * Both keys are always present.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
          "workspaceId" to this.workspaceId, "billingCouponId" to this.billingCouponId
        )
    }
}
