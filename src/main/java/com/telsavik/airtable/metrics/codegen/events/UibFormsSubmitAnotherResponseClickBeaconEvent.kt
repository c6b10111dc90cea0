package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when the user clicks the "Submit another response" button.
 */
public class UibFormsSubmitAnotherResponseClickBeaconEvent : BeaconEventProperties {
  /**
   * No properties are declared here, so only this dotted name distinguishes the click event.
   */
  override val canonicalEventName: String = "uib.forms.submitAnotherResponse.click"
}
