/*
 * Holds one set of timing values for the initial base page load and turns them into a map of field
 * name to value, labelled with a fixed event name. toMap pairs each property with its own name and
 * then uses optionalFields to drop the entrypoint entry when it is null. Every other property is a
 * non-nullable Long, so it always stays in the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * As a data class, its equality, hashCode and copy cover only the seventeen constructor
 * properties, not the two properties declared in the body.
 */
data class TimingInitialBasePageLoadBeaconEvent(
  val timeToFirstByte: Long,
  val timeToLastByteInMs: Long,
  val jsEntryBundleLoadStartTime: Long,
  val jsEntryBundleLoadEndTime: Long,
  val jsEntryRequireModulesStartTime: Long,
  val jsEntryRequireModulesEndTime: Long,
  val earlyPrefetchStartTime: Long,
  val earlyPrefetchEndTime: Long,
  val earlyPrefetchConsumedTime: Long,
  val initDataLoadStartTime: Long,
  val initDataLoadEndTime: Long,
  val deserializeTableDataStartTime: Long,
  val deserializeTableDataEndTime: Long,
  val tableViewRenderStartTime: Long,
  val tableViewRenderEndTime: Long,
  val timeToInteractive: Long,
  val showTableEntrypoint: String?,
) : BeaconEventProperties {
  /**
   * toMap may drop a key listed here when its value is null; a null under any unlisted key is
   * kept.
   */
  override val optionalFields: List<String> = listOf(
    "showTableEntrypoint",
  )
  override val canonicalEventName: String = "timing.initialBasePageLoad"
  /**
   * With showTableEntrypoint set to null the result holds the 16 timing entries; with any non-null
   * string it holds all 17.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "timeToFirstByte" to timeToFirstByte,
    "timeToLastByteInMs" to timeToLastByteInMs,
    "jsEntryBundleLoadStartTime" to jsEntryBundleLoadStartTime,
    "jsEntryBundleLoadEndTime" to jsEntryBundleLoadEndTime,
    "jsEntryRequireModulesStartTime" to jsEntryRequireModulesStartTime,
    "jsEntryRequireModulesEndTime" to jsEntryRequireModulesEndTime,
    "earlyPrefetchStartTime" to earlyPrefetchStartTime,
    "earlyPrefetchEndTime" to earlyPrefetchEndTime,
    "earlyPrefetchConsumedTime" to earlyPrefetchConsumedTime,
    "initDataLoadStartTime" to initDataLoadStartTime,
    "initDataLoadEndTime" to initDataLoadEndTime,
    "deserializeTableDataStartTime" to deserializeTableDataStartTime,
    "deserializeTableDataEndTime" to deserializeTableDataEndTime,
    "tableViewRenderStartTime" to tableViewRenderStartTime,
    "tableViewRenderEndTime" to tableViewRenderEndTime,
    "timeToInteractive" to timeToInteractive,
    "showTableEntrypoint" to showTableEntrypoint,
  ).filterNot { (key: String, value: Any?) ->
    value == null && optionalFields.contains(key)
  }
}
