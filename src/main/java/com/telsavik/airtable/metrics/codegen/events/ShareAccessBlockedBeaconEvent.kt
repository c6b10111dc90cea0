/*
 * Describes blocked share access with a reason, share type, model id and embedding flag, and toMap
 * emits all four.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ShareAccessBlockedBeaconEvent(
    val failureReason: String,
    val shareType: String,
    val shareModelId: String,
    val isEmbedded: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "share.accessBlocked"

    /**
     * isEmbedded goes into the map as a boxed Boolean, not as text.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "failureReason" to failureReason,
        "shareType" to shareType,
        "shareModelId" to shareModelId,
        "isEmbedded" to isEmbedded,
    )
}
