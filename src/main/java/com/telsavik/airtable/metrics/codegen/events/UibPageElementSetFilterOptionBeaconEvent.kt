/*
 * Records the element id, element type and chosen filter option for the
 * uib.page.element.setFilterOption beacon event; toMap returns these three strings unfiltered,
 * keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageElementSetFilterOptionBeaconEvent(
  val elementId: String,
  val elementType: String,
  val filterOption: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.element.setFilterOption"

  override fun toMap(): Map<String, Any> {
    val allFields = mapOf(
      "elementId" to elementId,
      "elementType" to elementType,
      "filterOption" to filterOption,
    )
    return allFields
  }
}
