/*
 * Models the change-hook creation beacon event: the data class carries its fields, fixes its
 * canonical name and turns the fields into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ChangeHooksCreateHookBeaconEvent(
    val applicationChangeHookId: String,
    val changeHookType: String,
    val integrationPartner: String,
    val applicationId: String,
    val tableId: String?,
    val viewId: String?,
    val changeHookIntegrationId: String?,
    val changeHookIntegrationType: String?,
) : BeaconEventProperties {

    /**
     * Lists exactly the nullable constructor fields, so every null that toMap meets belongs to one
     * of these keys and is dropped.
     */
    override val optionalFields: List<String> = listOf(
        "tableId", "viewId", "changeHookIntegrationId", "changeHookIntegrationType"
    )

    override val canonicalEventName: String = "changeHooks.createHook"

    override fun toMap(): Map<String, Any?> {
        // Keys follow declaration order; with tableId null and viewId set, the returned map has
        // seven entries and no tableId key.
        val map = mapOf(
            "applicationChangeHookId" to applicationChangeHookId,
            "changeHookType" to changeHookType,
            "integrationPartner" to integrationPartner,
            "applicationId" to applicationId,
            "tableId" to tableId,
            "viewId" to viewId,
            "changeHookIntegrationId" to changeHookIntegrationId,
            "changeHookIntegrationType" to changeHookIntegrationType
        )

        // Filter out null optional values
        return map.filterValues { it != null || !optionalFields.contains(map.entries.find { e -> e.value == it }?.key) }
    }

}
