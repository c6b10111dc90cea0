/*
 * Holds the timing measurements of one initial homescreen page load and reports them as a beacon
 * event under a fixed canonical name. A caller reads the event name and the map from toMap, which
 * keys each constructor value by its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Every value is a non-null Long, and the code sets no range on any of them.
 */
data class TimingInitialHomescreenPageLoadBeaconEvent(
    val timeToFirstByte: Long,
    val timeToLastByteInMs: Long,
    val jsEntryBundleLoadStartTime: Long,
    val jsEntryBundleLoadEndTime: Long,
    val jsEntryRequireModulesStartTime: Long,
    val jsEntryRequireModulesEndTime: Long,
    val initDataLoadStartTime: Long,
    val initDataLoadEndTime: Long,
    val homescreenLoadAndRenderStartTime: Long,
    val homescreenLoadAndRenderEndTime: Long,
    val timeToInteractive: Long,
) : BeaconEventProperties {
    /**
     * Declared in the body, so it stays out of the data class's equals, hashCode and copy.
     */
    override val canonicalEventName: String = "timing.initialHomescreenPageLoad"

    /**
     * Keys are written out by hand, so renaming a property leaves its key unchanged; mapOf keeps
     * this listed order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "timeToFirstByte" to timeToFirstByte,
        "timeToLastByteInMs" to timeToLastByteInMs,
        "jsEntryBundleLoadStartTime" to jsEntryBundleLoadStartTime,
        "jsEntryBundleLoadEndTime" to jsEntryBundleLoadEndTime,
        "jsEntryRequireModulesStartTime" to jsEntryRequireModulesStartTime,
        "jsEntryRequireModulesEndTime" to jsEntryRequireModulesEndTime,
        "initDataLoadStartTime" to initDataLoadStartTime,
        "initDataLoadEndTime" to initDataLoadEndTime,
        "homescreenLoadAndRenderStartTime" to homescreenLoadAndRenderStartTime,
        "homescreenLoadAndRenderEndTime" to homescreenLoadAndRenderEndTime,
        "timeToInteractive" to timeToInteractive,
    )
}
