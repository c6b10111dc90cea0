/*
 * Packs eight container, timing and source values into a beacon event under a fixed dotted name.
 * toMap returns them unfiltered in a map whose keys repeat the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InternalPerformanceObserverLongtaskObserveBeaconEvent(
    val containerType: String,
    val containerSrc: String,
    val containerId: String,
    val containerName: String,
    val attributionLength: Long,
    val durationMs: Long,
    val startTime: Long,
    val source: String,
) : BeaconEventProperties {
    override val canonicalEventName = "internal.performanceObserver.longtask.observe"
    /**
     * mapOf keeps insertion order, so entries come out in declaration order. None can be null, so
     * all eight keys are always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "containerType" to containerType,
        "containerSrc" to containerSrc,
        "containerId" to containerId,
        "containerName" to containerName,
        "attributionLength" to attributionLength,
        "durationMs" to durationMs,
        "startTime" to startTime,
        "source" to source,
    )
}
