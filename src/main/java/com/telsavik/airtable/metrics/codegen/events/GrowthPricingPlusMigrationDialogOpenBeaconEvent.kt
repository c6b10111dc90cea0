/*
 * Carries the nullable workspace id of a migration dialog open beacon event and builds its
 * property map, dropping that single optional key when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingPlusMigrationDialogOpenBeaconEvent(
    val workspaceId: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("workspaceId")
    override val canonicalEventName: String = "growth.pricing.plusMigrationDialog.open"
    /**
     * Example: workspaceId = null returns an empty map, and a set id returns one entry.
     */
    override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "workspaceId" to workspaceId,
        )
        // Optional fields without a value are left out.
        return map.filterKeys { key ->
            !optionalFields.contains(key) || map[key] != null
        }
    }
}
