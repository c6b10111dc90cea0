/*
 * Empty-payload beacon event whose only override is canonicalEventName; any property map comes
 * from the interface default.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenApplicationCreationCardsStartWithAiClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.applicationCreationCards.startWithAi.click"
}
