/*
 * Beacon event for showing or hiding section row labels; it carries only the enabled state, with
 * no origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Show labels.
 */
public data class UibCreatorRecordContainerSectionRowShowLabelsToggleBeaconEvent(
  public val isEnabled: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "uib.creator.recordContainer.section.row.showLabels.toggle"

  /**
   * Single entry: the Boolean state.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "isEnabled" to isEnabled,
  )
}
