/*
 * Holds the properties of the sidebar upgrade CTA view event; toMap keeps shouldShowProTrialCopy
 * when it is true or false, leaves it out when null, and always keeps ref.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when sidebar upgrade CTA card is viewed.
 */
data class GrowthPricingHomeScreenSidebarUpgradeCtaViewBeaconEvent(
    
    val shouldShowProTrialCopy: kotlin.Boolean?,
    val ref: kotlin.String,
    ) : BeaconEventProperties {

    override val optionalFields: kotlin.collections.List<String> = listOf(
        "shouldShowProTrialCopy",
    )

    override val canonicalEventName: kotlin.String = "growth.pricing.homeScreenSidebarUpgradeCta.view"

    override fun toMap(): kotlin.collections.Map<String, Any?> {
        val unfilteredMap = mapOf(
        "shouldShowProTrialCopy" to shouldShowProTrialCopy,
        "ref" to ref,
        )

        // False is not null, so it passes the filter: shouldShowProTrialCopy = false with ref =
        // "a" gives {shouldShowProTrialCopy=false, ref=a}, while null gives {ref=a}.
        return unfilteredMap.filter { (key, value) ->
            if (value == null && this.optionalFields.contains(key)) {
                return@filter false
            }
            return@filter true
        }
    }

}
