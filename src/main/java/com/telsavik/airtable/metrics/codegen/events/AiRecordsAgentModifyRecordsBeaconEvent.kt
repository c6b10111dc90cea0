/*
 * Holds the properties of the "ai.recordsAgent.modifyRecords" beacon event: IDs, a table, a
 * modification type, and record and field counts. toMap returns them as a key-value map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiRecordsAgentModifyRecordsBeaconEvent(
    val userId: String,
    val workspaceId: String,
    val applicationId: String,
    val pageBundleId: String?,
    val tableId: String,
    val modificationType: String,
    val recordCount: Long,
    val fieldCount: Long
) : BeaconEventProperties {
    /**
     * Only pageBundleId may be left out of the map. Every other constructor value is non-null, so
     * it is always written.
     */
    override val optionalFields: List<String> = listOf(
        "pageBundleId"
    )

    override val canonicalEventName: String = "ai.recordsAgent.modifyRecords"

    override fun toMap(): Map<String, Any?> {
        val fields = mapOf(
            "userId" to userId,
            "workspaceId" to workspaceId,
            "applicationId" to applicationId,
            "pageBundleId" to pageBundleId,
            "tableId" to tableId,
            "modificationType" to modificationType,
            "recordCount" to recordCount,
            "fieldCount" to fieldCount
        )
        val result = mutableMapOf<String, Any?>()
        for ((key, value) in fields) {
            // When pageBundleId is null it is skipped, so the map then holds seven entries instead
            // of eight.
            if (value != null || !optionalFields.contains(key)) {
                result[key] = value
            }
        }
        return result
    }
}
