/*
 * Beacon event for changing the standalone form background color; the color string is passed
 * through toMap unchanged under the key color.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Change the form container background color.
 */
public data class UibCreatorStandaloneFormBackgroundColorChangeBeaconEvent(
  public val color: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.standaloneForm.backgroundColor.change"

  override fun toMap(): Map<String, Any> = mapOf(
      "color" to color,
  )
}
