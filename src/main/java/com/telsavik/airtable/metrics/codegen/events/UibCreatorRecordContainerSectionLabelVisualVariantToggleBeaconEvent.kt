/*
 * Beacon event recording a change of label visual variant, carrying the chosen variant and an
 * origin as string properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Toggle the visual variant of the form field labels.
 */
public data class UibCreatorRecordContainerSectionLabelVisualVariantToggleBeaconEvent(
  public val labelLayoutVariant: String,
  public val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "uib.creator.recordContainer.section.labelVisualVariant.toggle"

  /**
   * Both values are non-null Strings, which fits the Map<String, Any> value type.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "labelLayoutVariant" to labelLayoutVariant,
      "origin" to origin,
  )
}
