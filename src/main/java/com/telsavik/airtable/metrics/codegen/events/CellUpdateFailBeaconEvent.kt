package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event "cell.update.fail".
 *
 * Required properties are enforced via constructor parameters.
 * Use toMap() to convert to a Map for sending to Beacon.
 */
data class CellUpdateFailBeaconEvent(
  /** Optional property */
  val rowId: String?,
  /** Optional property */
  val columnId: String?,
  /** Required property */
  val columnType: String,
  /** Optional property */
  val displayType: String?,
  /** Optional property */
  val applicationSurface: String?,
  /** Optional property */
  val origin: String?,
  /** Optional property */
  val guidedOnboardingTemplateId: String?,
  /** Optional property */
  val targetSyncId: String?,
  /** Optional property */
  val actionType: String?,
) : BeaconEventProperties {

  /**
   * Every property except columnType is listed, so a fully unset event still yields a one-entry
   * map holding only columnType.
   */
  override val optionalFields = listOf(
    "rowId",
    "columnId",
    "displayType",
    "applicationSurface",
    "origin",
    "guidedOnboardingTemplateId",
    "targetSyncId",
    "actionType"
  )

  override val canonicalEventName = "cell.update.fail"

  /**
   * Filtering also relies on the cast in the return being correct: only columnType may stay
   * without this list's check, and it is non-nullable.
   */
  override fun toMap(): Map<String, Any> {
    // Nine keys go in; for example with only columnType and rowId set, toMap() returns two entries
    // and the seven null ones are removed.
    val props = mapOf(
    "rowId" to rowId,
    "columnId" to columnId,
    "columnType" to columnType,
    "displayType" to displayType,
    "applicationSurface" to applicationSurface,
    "origin" to origin,
    "guidedOnboardingTemplateId" to guidedOnboardingTemplateId,
    "targetSyncId" to targetSyncId,
    "actionType" to actionType
    )

    // Unset optional properties are left out of the map
    return props.filterNot { it.value == null && optionalFields.contains(it.key) } as Map<String, Any>
  }
}
