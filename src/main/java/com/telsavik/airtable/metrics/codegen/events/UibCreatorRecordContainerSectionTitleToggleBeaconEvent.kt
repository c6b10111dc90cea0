/*
 * Beacon event for turning a section title on or off, shaped like the description toggle: enabled
 * state plus origin, keyed by parameter name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Toggle this section's title on or off in the form.
 */
public data class UibCreatorRecordContainerSectionTitleToggleBeaconEvent(
  public val isEnabled: Boolean,
  public val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.recordContainer.section.title.toggle"

  override fun toMap(): Map<String, Any> = mapOf(
      "isEnabled" to isEnabled,
      "origin" to origin,
  )
}
