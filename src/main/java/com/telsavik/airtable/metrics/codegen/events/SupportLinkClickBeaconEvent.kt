/*
 * Beacon event for a support link click, with a required page name and a nullable origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SupportLinkClickBeaconEvent(
  val pageName: String,
  val origin: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("origin")
  override val canonicalEventName: String = "support.link.click"

  /**
   * Null values are removed only for keys listed in optionalFields, so a null origin leaves just
   * pageName in the map.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "pageName" to pageName,
      "origin" to origin,
    )
      .filterNot { (key, value) -> value == null && key in optionalFields }
}
