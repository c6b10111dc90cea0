/*
 * Takes no constructor arguments; the canonical name is the only value it adds beyond the
 * BeaconEventProperties defaults.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenApplicationCreationCardsStartFromScratchClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.applicationCreationCards.startFromScratch.click"
}
