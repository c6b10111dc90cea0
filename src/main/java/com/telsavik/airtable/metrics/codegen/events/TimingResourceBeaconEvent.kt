/*
 * Holds the timing and size figures for one loaded resource, all eleven of them non-null, and
 * exposes them through the BeaconEventProperties members.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimingResourceBeaconEvent(
    val resourceName: String,
    val resourceHostname: String,
    val resourceType: String,
    val initiatorType: String,
    val build: String,
    val duration: Long,
    val responseStart: Long,
    val responseEnd: Long,
    val transferSize: Long,
    val encodedBodySize: Long,
    val decodedBodySize: Long
) : BeaconEventProperties {
    override val canonicalEventName: String = "timing.resource"

    /**
     * There is no optionalFields list and no filter here, so every call returns all eleven keys,
     * each named exactly as its property. The initial page load event, by contrast, drops its null
     * optional values.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf<String, Any?>(
            "resourceName" to resourceName,
            "resourceHostname" to resourceHostname,
            "resourceType" to resourceType,
            "initiatorType" to initiatorType,
            "build" to build,
            "duration" to duration,
            "responseStart" to responseStart,
            "responseEnd" to responseEnd,
            "transferSize" to transferSize,
            "encodedBodySize" to encodedBodySize,
            "decodedBodySize" to decodedBodySize,

        )
    }
}
