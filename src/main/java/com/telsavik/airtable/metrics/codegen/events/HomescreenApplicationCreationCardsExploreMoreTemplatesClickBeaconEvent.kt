/*
 * Holds no data; the canonical name is a per-instance val initialized to the same string literal.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenApplicationCreationCardsExploreMoreTemplatesClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.applicationCreationCards.exploreMoreTemplates.click"
}
