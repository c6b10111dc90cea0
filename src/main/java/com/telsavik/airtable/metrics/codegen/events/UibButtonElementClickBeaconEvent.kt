package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for button element clicks.
 *
 * Required metric properties on this event:
 * - elementId
 * - buttonAction
 *
 * @param elementId ID of the element that the button click occurred on
 * @param buttonAction The type of action the button is set to perform
 */

data class UibButtonElementClickBeaconEvent(
    val elementId: String,
    val buttonAction: String,
) : BeaconEventProperties {
  /**
   * The dotted name identifies this event, so renaming it changes which event the click is
   * recorded under.
   */
  override val canonicalEventName: String = "uib.buttonElement.click"

  override fun toMap(): Map<String, Any?> {
    // Keys must match the property names listed as required, one entry for each constructor value.
    return mapOf(
        "elementId" to elementId,
        "buttonAction" to buttonAction,
    )
  }
}
