/*
 * Beacon event recording the filter expression a user submitted, reported under one key next to a
 * fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureFlagsLandingPageAuditLogFilterSubmitBeaconEvent(
    val filterExpression: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "featureFlags.landingPage.auditLog.filter.submit"

    /**
     * The expression goes into the map unchanged; an empty string is passed through with no
     * trimming or validation.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "filterExpression" to filterExpression,
    )
}
