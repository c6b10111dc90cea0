/*
 * Records the load-all-apps banner being shown on an installation page, with the page id and the
 * two interstitial id lists as map entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageLoadAllAppsBannerShowBeaconEvent(
    val blockInstallationPageId: String,
    val interstitialBlockInstallationIds: List<String>,
    val interstitialBlockIds: List<String>,
): BeaconEventProperties {
    /**
     * Only this name differs from the click event, so both emit the same three keys.
     */
    override val canonicalEventName = "blockInstallationPage.loadAllAppsBanner.show"
    override fun toMap(): Map<String, Any?> = mapOf(
        "blockInstallationPageId" to blockInstallationPageId,
        "interstitialBlockInstallationIds" to interstitialBlockInstallationIds,
        "interstitialBlockIds" to interstitialBlockIds,
    )
}
