/*
 * Names an intent classification start event, overriding only the event name and adding no
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiCobuilderCustomizationIntentClassificationStartBeaconEvent : BeaconEventProperties {

  override val canonicalEventName: String = "ai.cobuilderCustomization.intentClassification.start"
}
