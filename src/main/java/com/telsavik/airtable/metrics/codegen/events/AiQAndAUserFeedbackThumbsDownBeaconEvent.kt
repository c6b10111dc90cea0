/*
 * Holds the properties of the "aiQAndA.userFeedback.thumbsDown" beacon event. toMap turns them
 * into a key-value map that keeps the required fields and leaves out any optional field that is
 * null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiQAndAUserFeedbackThumbsDownBeaconEvent(
    val applicationId: String,
    val userId: String,
    val internalTraceSpanId: String?,
    val internalTraceId: String?,
    val pageBundleId: String?
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf(
        "internalTraceSpanId",
        "internalTraceId",
        "pageBundleId"
    )

    override val canonicalEventName: String = "aiQAndA.userFeedback.thumbsDown"

    override fun toMap(): Map<String, Any?> {
        val fields = mapOf(
            "applicationId" to applicationId,
            "userId" to userId,
            "internalTraceSpanId" to internalTraceSpanId,
            "internalTraceId" to internalTraceId,
            "pageBundleId" to pageBundleId
        )
        val result = mutableMapOf<String, Any?>()
        for ((key, value) in fields) {
            // A null optional field is skipped, so pageBundleId = null gives a map without that
            // key. applicationId and userId are non-null, so they always appear. Keys in
            // optionalFields must match these map keys exactly.
            if (value != null || !optionalFields.contains(key)) {
                result[key] = value
            }
        }
        return result
    }
}
