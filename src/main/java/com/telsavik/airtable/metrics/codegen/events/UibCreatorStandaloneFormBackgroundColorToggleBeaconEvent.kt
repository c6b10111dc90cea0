/*
 * Beacon event for turning the standalone form background color on or off, pairing with the
 * color-change event; it reports only the Boolean state.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Turn on/off the form container background color.
 */
public data class UibCreatorStandaloneFormBackgroundColorToggleBeaconEvent(
  public val isEnabled: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.creator.standaloneForm.backgroundColor.toggle"

  override fun toMap(): Map<String, Any> = mapOf(
      "isEnabled" to isEnabled,
  )
}
