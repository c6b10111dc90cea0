/*
 * Records a click on an installation page's load-all-apps banner, carrying the page id and two id
 * lists that toMap passes through unchanged as list values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageLoadAllAppsBannerClickBeaconEvent(
    val blockInstallationPageId: String,
    val interstitialBlockInstallationIds: List<String>,
    val interstitialBlockIds: List<String>,
): BeaconEventProperties {
    override val canonicalEventName = "blockInstallationPage.loadAllAppsBanner.click"
    /**
     * An empty list still produces its key, since nothing here filters entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "blockInstallationPageId" to blockInstallationPageId,
        "interstitialBlockInstallationIds" to interstitialBlockInstallationIds,
        "interstitialBlockIds" to interstitialBlockIds,
    )
}
