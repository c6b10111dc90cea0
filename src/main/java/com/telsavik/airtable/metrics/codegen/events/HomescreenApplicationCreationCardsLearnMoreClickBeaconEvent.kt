/*
 * No-argument event; toMap is inherited from BeaconEventProperties, and only the name is fixed
 * here.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenApplicationCreationCardsLearnMoreClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.applicationCreationCards.learnMore.click"
}
