/*
 * Holds the measurements of one initial page load: a required surface name and build-system label,
 * eleven nullable timing values and a nullable cache string. toMap puts all fourteen properties
 * into a map keyed by property name. It then drops each entry whose value is null and whose key is
 * listed in optionalFields, so the two lists have to use the same names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimingInitialPageLoadBeaconEvent(
    val surfaceName: String,
    val timeToFirstByte: Long?,
    val timeToLastByte: Long?,
    val firstContentfulPaint: Long?,
    val firstInputDelay: Long?,
    val cumulativeLayoutShift: Long?,
    val jsEntryRequireModulesStartTime: Long?,
    val jsEntryRequireModulesEndTime: Long?,
    val initDataLoadStartTime: Long?,
    val initDataLoadEndTime: Long?,
    val interactionToNextPaint: Long?,
    val timeToInteractive: Long?,
    val clientSideBuildSystem: String,
    val jsCacheInfo: String?
) : BeaconEventProperties {
    override val canonicalEventName: String = "timing.initialPageLoad"

    /**
     * The filter in toMap compares these strings with the map keys, so a name spelled differently
     * here would let a null through.
     */
    override val optionalFields = listOf(
        "timeToFirstByte",
        "timeToLastByte",
        "firstContentfulPaint",
        "firstInputDelay",
        "cumulativeLayoutShift",
        "jsEntryRequireModulesStartTime",
        "jsEntryRequireModulesEndTime",
        "initDataLoadStartTime",
        "initDataLoadEndTime",
        "interactionToNextPaint",
        "timeToInteractive",
        "jsCacheInfo",
    )

    /**
     * For example, with only timeToInteractive set among the nullable values, the result holds
     * three keys: surfaceName, timeToInteractive and clientSideBuildSystem.
     */
    override fun toMap(): Map<String, Any?> {
        val properties = mapOf<String, Any?>(
            "surfaceName" to surfaceName,
            "timeToFirstByte" to timeToFirstByte,
            "timeToLastByte" to timeToLastByte,
            "firstContentfulPaint" to firstContentfulPaint,
            "firstInputDelay" to firstInputDelay,
            "cumulativeLayoutShift" to cumulativeLayoutShift,
            "jsEntryRequireModulesStartTime" to jsEntryRequireModulesStartTime,
            "jsEntryRequireModulesEndTime" to jsEntryRequireModulesEndTime,
            "initDataLoadStartTime" to initDataLoadStartTime,
            "initDataLoadEndTime" to initDataLoadEndTime,
            "interactionToNextPaint" to interactionToNextPaint,
            "timeToInteractive" to timeToInteractive,
            "clientSideBuildSystem" to clientSideBuildSystem,
            "jsCacheInfo" to jsCacheInfo,

        )
        // Optional fields without a value are left out.
        return properties.filter { (key, value) -> value != null || key !in optionalFields }
    }
}
