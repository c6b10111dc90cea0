/*
 * Beacon event for a section description toggle; its two constructor values travel as properties,
 * alongside the fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Toggle this section's description on or off in the form.
 */
public data class UibCreatorRecordContainerSectionDescriptionToggleBeaconEvent(
  public val isEnabled: Boolean,
  public val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.recordContainer.section.description.toggle"

  /**
   * Keys match the constructor parameter names exactly.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "isEnabled" to isEnabled,
      "origin" to origin,
  )
}
