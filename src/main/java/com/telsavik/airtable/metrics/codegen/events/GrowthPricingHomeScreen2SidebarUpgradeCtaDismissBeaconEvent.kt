/*
 * Carries the single cardType property of the sidebar CTA dismiss event; toMap returns it with no
 * filtering, since the field is non-null and no optional fields are declared here.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sent when the home screen 2 growth CTA is dismissed
 */
data class GrowthPricingHomeScreen2SidebarUpgradeCtaDismissBeaconEvent(
    
    val cardType: kotlin.String,
    ) : BeaconEventProperties {

    override val canonicalEventName: kotlin.String = "growth.pricing.homeScreen2SidebarUpgradeCta.dismiss"

    override fun toMap(): kotlin.collections.Map<String, Any?> {
        return mapOf(
        "cardType" to cardType,
        )
    }

}
