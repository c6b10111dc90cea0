/*
 * Records which workspace and billing coupon were involved when the redemption dialog's
 * continue-to-checkout button is clicked, under one fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CouponRedemptionDialogContinueToCheckoutButtonClickedBeaconEvent(
    val workspaceId: String,
    val billingCouponId: String
) :
    BeaconEventProperties {
    override val canonicalEventName: String = "coupon.redemptionDialog.continueToCheckoutButton.clicked"

    /**
     * Neither ID can be null, so nothing is filtered.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
          "workspaceId" to this.workspaceId, "billingCouponId" to this.billingCouponId
        )
    }
}
