/*
 * Records an update to an easy filter as a beacon event. toMap builds the payload for
 * canonicalEventName and omits the nullable filter-set and column IDs when they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibEndUserControlsEasyFilterUpdateBeaconEvent(
  val elementId: String,
  val savedFilterSetId: String?,
  val presetFilterColumnId: String?,
  val pageContext: String,
) : BeaconEventProperties {
  override val optionalFields = listOf(
    "savedFilterSetId",
    "presetFilterColumnId",
  )

  override val canonicalEventName = "uib.endUserControls.easyFilter.update"

  override fun toMap(): Map<String, Any?> {
    // For example, savedFilterSetId = null and presetFilterColumnId = "c1" give a map holding only
    // elementId, presetFilterColumnId and pageContext.
    val props = mapOf(
      "elementId" to elementId,
      "savedFilterSetId" to savedFilterSetId,
      "presetFilterColumnId" to presetFilterColumnId,
      "pageContext" to pageContext,
    )
    // Optional fields without a value are left out of the payload.
    return props.filterNot { (key, value) -> value == null && optionalFields.contains(key) }
  }
}
