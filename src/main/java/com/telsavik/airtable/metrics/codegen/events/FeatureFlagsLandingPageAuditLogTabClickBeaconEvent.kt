/*
 * Beacon event with a fixed canonical name and a single tabName property, which toMap returns
 * under the identical key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureFlagsLandingPageAuditLogTabClickBeaconEvent(
    val tabName: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "featureFlags.landingPage.auditLog.tab.click"
    override fun toMap(): Map<String, Any> = mapOf(
        "tabName" to tabName,
    )
}
