/*
 * Records which import source was picked; toMap returns a one-entry map holding that string under
 * the key importSource.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenApplicationCreationCardsImportOptionClickBeaconEvent(
  val importSource: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.applicationCreationCards.importOption.click"

  override fun toMap(): Map<String, Any?> = mapOf(
    "importSource" to importSource,
  )
}
