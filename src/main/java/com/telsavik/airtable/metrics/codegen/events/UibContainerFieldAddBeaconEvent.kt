package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggers when a field is added to a container.
 *
 * @param columnId The column ID of the field in the container
 * @param containerStructureType The type of container structure the field was added to
 */

data class UibContainerFieldAddBeaconEvent(
    val columnId: String,
    val containerStructureType: String,
) : BeaconEventProperties {
  /**
   * The name is fixed per class, so field adds are told apart only by the values in the map.
   */
  override val canonicalEventName: String = "uib.container.field.add"

  /**
   * Both values are non-null Strings, so every add sends both keys.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
        "columnId" to columnId,
        "containerStructureType" to containerStructureType,
    )
  }
}
