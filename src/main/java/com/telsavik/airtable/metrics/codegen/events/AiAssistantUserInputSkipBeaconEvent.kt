/*
 * Marks a skipped AI assistant user input; it declares no fields, only a canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiAssistantUserInputSkipBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "aiAssistant.userInput.skip"
}
