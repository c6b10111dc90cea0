package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggers when a section is added to a container.
 *
 * @param containerStructureType The type of container structure the section was added to
 */

data class UibContainerSectionAddBeaconEvent(
    val containerStructureType: String,
) : BeaconEventProperties {
  /**
   * This differs from the field add event only in the name and the missing columnId.
   */
  override val canonicalEventName: String = "uib.container.section.add"

  /**
   * One key is always sent; the structure type is the only detail recorded.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
        "containerStructureType" to containerStructureType,
    )
  }
}
