/*
 * Records a record-container section's background color being switched on or off.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorRecordContainerSectionBackgroundColorToggleBeaconEvent(
  val isEnabled: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.recordContainer.section.backgroundColor.toggle"

  /**
   * The Boolean goes into the map unchanged under the key isEnabled.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "isEnabled" to isEnabled,
  )
}
