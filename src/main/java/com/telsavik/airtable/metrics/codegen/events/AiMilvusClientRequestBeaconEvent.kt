/*
 * Holds one Milvus client request event and flattens it in toMap, which drops any entry whose
 * value is null and whose key is listed in optionalFields. For example, a request with no
 * applicationId gives a seven-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event: ai.milvus.client.request
 *
 * Beacon event when a Milvus request occurs
 */
data class AiMilvusClientRequestBeaconEvent(
    val endpoint: String,
    val statusCode: String,
    val collectionName: String,
    val functionName: String,
    val hasError: Boolean,
    val applicationId: String?,
    val embeddingConfigId: String?,
    val clusterUri: String,
) : BeaconEventProperties {

    /**
     * The event's reported name, separate from the map entries.
     */
    override val canonicalEventName = "ai.milvus.client.request"

    /**
     * These strings must match the toMap keys exactly, since the filter checks by key. A
     * misspelled name would leave that null value in the map.
     */
    override val optionalFields = listOf("applicationId", "embeddingConfigId")

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "endpoint" to endpoint,
        "statusCode" to statusCode,
        "collectionName" to collectionName,
        "functionName" to functionName,
        "hasError" to hasError,
        "applicationId" to applicationId,
        "embeddingConfigId" to embeddingConfigId,
        "clusterUri" to clusterUri,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
