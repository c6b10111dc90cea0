/*
 * Wraps the builder's submit-another-response toggle state as a beacon event with a fixed name and
 * a one-entry property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Builder toggle for "Submit another response" path.
 */
public data class UibFormsSubmitAnotherResponseBuilderToggleBeaconEvent(
  val enabledSubmitAnotherResponse: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.forms.submitAnotherResponse.builder.toggle"

  /**
   * A false value is kept rather than dropped, since nothing filters this map.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "enabledSubmitAnotherResponse" to enabledSubmitAnotherResponse,
  )
}
