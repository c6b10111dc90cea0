/*
 * Single-property beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenApplicationCreationCardClickBeaconEvent(
  val title: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.applicationCreationCard.click"

  /**
   * The title passed to the constructor is the only entry returned, under the key title.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "title" to title,
  )
}
