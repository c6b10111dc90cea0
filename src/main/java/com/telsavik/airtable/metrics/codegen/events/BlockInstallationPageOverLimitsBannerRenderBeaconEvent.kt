/*
 * Records the over-limits banner rendering on an installation page, with a required application id
 * and an optional location.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageOverLimitsBannerRenderBeaconEvent(
    val applicationId: String,
    val location: String?,
): BeaconEventProperties {
    override val optionalFields = listOf("location")
    override val canonicalEventName = "blockInstallationPage.overLimitsBanner.render"
    /**
     * For ("app1", null), the filter drops location, leaving only applicationId, whereas a
     * non-null location is kept.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "location" to location,
    ).filter { (k, v) -> !(v == null && k in optionalFields) }
}
