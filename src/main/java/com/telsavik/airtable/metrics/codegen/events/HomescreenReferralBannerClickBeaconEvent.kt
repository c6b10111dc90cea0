/*
 * Records a homescreen referral banner click and whether the user has credits.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when users click on the referral banner
 */
data class HomescreenReferralBannerClickBeaconEvent(
    val userHasCredits: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.referralBanner.click"

    override fun toMap(): Map<String, Any?> {
        // The flag is always present, true or false.
        return mapOf(
            "userHasCredits" to userHasCredits
        )
    }
}
