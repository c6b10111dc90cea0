/*
 * Carries the main and sandbox application ids under the event name
 * "application.sandboxBadge.deleteSandbox".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for application.sandboxBadge.deleteSandbox
 *
 * Auto-generated
 */
data class ApplicationSandboxBadgeDeleteSandboxBeaconEvent(
    val mainApplicationId: String,
    val sandboxApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.sandboxBadge.deleteSandbox"

    /**
     * With both values non-null and no filtering, toMap always returns both entries in declaration
     * order, since mapOf keeps insertion order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "mainApplicationId" to mainApplicationId,
        "sandboxApplicationId" to sandboxApplicationId,
    )
}
