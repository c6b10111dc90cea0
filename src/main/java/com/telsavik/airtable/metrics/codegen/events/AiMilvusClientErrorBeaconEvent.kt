package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event: ai.milvus.client.error
 *
 * Beacon event when a Milvus client error occurs.
 */
data class AiMilvusClientErrorBeaconEvent(
    val endpoint: String,
    val statusCode: String,
    val collectionName: String,
    val functionName: String,
    val errorMessage: String,
    val applicationId: String?,
    val embeddingConfigId: String?,
    val clusterUri: String,
) : BeaconEventProperties {

    /**
     * The canonical name must stay distinct from the request event, which shares most of these
     * fields.
     */
    override val canonicalEventName = "ai.milvus.client.error"

    /**
     * Names listed here must match the map keys exactly, or a null value is still sent instead of
     * being dropped.
     */
    override val optionalFields = listOf("applicationId", "embeddingConfigId")

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "endpoint" to endpoint,
        "statusCode" to statusCode,
        "collectionName" to collectionName,
        "functionName" to functionName,
        "errorMessage" to errorMessage,
        "applicationId" to applicationId,
        "embeddingConfigId" to embeddingConfigId,
        "clusterUri" to clusterUri,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
