/*
 * Records the deletion of an easy filter as a beacon event. toMap builds the property payload that
 * goes with canonicalEventName, and it leaves out the two nullable IDs when they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibEndUserControlsEasyFilterDeleteBeaconEvent(
  val elementId: String,
  val savedFilterSetId: String?,
  val presetFilterColumnId: String?,
  val pageContext: String,
) : BeaconEventProperties {
  /**
   * These strings must match the keys used in toMap exactly, because the filter compares keys by
   * string value.
   */
  override val optionalFields = listOf(
    "savedFilterSetId",
    "presetFilterColumnId",
  )

  override val canonicalEventName = "uib.endUserControls.easyFilter.delete"

  override fun toMap(): Map<String, Any?> {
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
