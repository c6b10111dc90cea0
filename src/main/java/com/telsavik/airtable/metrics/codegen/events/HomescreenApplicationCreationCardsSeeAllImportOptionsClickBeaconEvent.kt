/*
 * Stateless event; because it is a plain class rather than a data class, its instances compare by
 * reference.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenApplicationCreationCardsSeeAllImportOptionsClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.applicationCreationCards.seeAllImportOptions.click"
}
