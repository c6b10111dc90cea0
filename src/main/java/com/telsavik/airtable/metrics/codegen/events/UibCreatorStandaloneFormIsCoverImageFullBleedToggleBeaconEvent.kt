/*
 * Beacon event for switching full-bleed cover images on the standalone form; the one Boolean is
 * exposed through toMap as isEnabled, with no origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Turn on/off whether the image header is full bleed.
 */
public data class UibCreatorStandaloneFormIsCoverImageFullBleedToggleBeaconEvent(
  public val isEnabled: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "uib.creator.standaloneForm.isCoverImageFullBleed.toggle"

  override fun toMap(): Map<String, Any> = mapOf(
      "isEnabled" to isEnabled,
  )
}
