/*
 * Models the change-hook payload-listing beacon event, whose required fields are the hook id and a
 * payload count, and flattens them into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ChangeHooksListPayloadsBeaconEvent(
    val applicationChangeHookId: String,
    val numPayloads: Long,
    val applicationId: String?,
    val changeHookIntegrationId: String?,
    val changeHookIntegrationType: String?,
) : BeaconEventProperties {

    /**
     * Matches the three nullable fields; numPayloads is never dropped, even when 0, since only
     * null values are filtered.
     */
    override val optionalFields: List<String> = listOf(
        "applicationId", "changeHookIntegrationId", "changeHookIntegrationType"
    )

    override val canonicalEventName: String = "changeHooks.listPayloads"

    override fun toMap(): Map<String, Any?> {
        // With all three optional ids null, toMap returns just applicationChangeHookId and
        // numPayloads.
        val map = mapOf(
            "applicationChangeHookId" to applicationChangeHookId,
            "numPayloads" to numPayloads,
            "applicationId" to applicationId,
            "changeHookIntegrationId" to changeHookIntegrationId,
            "changeHookIntegrationType" to changeHookIntegrationType
        )

        // Filter out null optional values
        return map.filterValues { it != null || !optionalFields.contains(map.entries.find { e -> e.value == it }?.key) }
    }

}
