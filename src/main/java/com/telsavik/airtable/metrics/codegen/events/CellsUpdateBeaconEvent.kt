package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event "cells.update".
 *
 * Required properties are enforced via constructor parameters.
 * Use toMap() to convert to a Map for sending to Beacon.
 */
data class CellsUpdateBeaconEvent(
  /** Optional property */
  val applicationSurface: String?,
  /** Optional property */
  val origin: String?,
  /** Optional property */
  val targetSyncIds: List<String>?,
  /** Optional property */
  val actionType: String?,
  /** Required property */
  val numCells: Long,
  /** Optional property */
  val numExternallySyncedCells: Long?,
) : BeaconEventProperties {

  /**
   * numCells is absent here on purpose of the required rule; any key added to toMap() as nullable
   * must also be added to this list or the cast may yield a null value.
   */
  override val optionalFields = listOf(
    "applicationSurface",
    "origin",
    "targetSyncIds",
    "actionType",
    "numExternallySyncedCells"
  )

  override val canonicalEventName = "cells.update"

  override fun toMap(): Map<String, Any> {
    // With numCells = 3 and every other property null, toMap() returns a single entry for
    // numCells.
    val props = mapOf(
    "applicationSurface" to applicationSurface,
    "origin" to origin,
    "targetSyncIds" to targetSyncIds,
    "actionType" to actionType,
    "numCells" to numCells,
    "numExternallySyncedCells" to numExternallySyncedCells
    )

    // Unset optional properties are left out of the map
    return props.filterNot { it.value == null && optionalFields.contains(it.key) } as Map<String, Any>
  }
}
