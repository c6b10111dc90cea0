/*
 * Models the change-hook ping-client beacon event, which needs only the hook id; the other ids are
 * optional and toMap omits any of them that are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ChangeHooksPingClientBeaconEvent(
    val applicationChangeHookId: String,
    val applicationId: String?,
    val changeHookIntegrationId: String?,
    val changeHookIntegrationType: String?,
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf(
        "applicationId", "changeHookIntegrationId", "changeHookIntegrationType"
    )

    override val canonicalEventName: String = "changeHooks.pingClient"

    override fun toMap(): Map<String, Any?> {
        // Four entries at most; if all three optional ids are null, the map holds only
        // applicationChangeHookId.
        val map = mapOf(
            "applicationChangeHookId" to applicationChangeHookId,
            "applicationId" to applicationId,
            "changeHookIntegrationId" to changeHookIntegrationId,
            "changeHookIntegrationType" to changeHookIntegrationType
        )

        // Filter out null optional values
        return map.filterValues { it != null || !optionalFields.contains(map.entries.find { e -> e.value == it }?.key) }
    }

}
