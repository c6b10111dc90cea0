/*
 * Records a reordering of easy filters as a beacon event. toMap copies the three non-nullable
 * properties into the payload for canonicalEventName, so each key is always present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibEndUserControlsEasyFilterReorderBeaconEvent(
  val elementId: String,
  val activeFilteringMode: String,
  val pageContext: String,
) : BeaconEventProperties {
  override val canonicalEventName = "uib.endUserControls.easyFilter.reorder"

  override fun toMap(): Map<String, Any?> = mapOf(
      "elementId" to elementId,
      "activeFilteringMode" to activeFilteringMode,
      "pageContext" to pageContext,
    )
}
