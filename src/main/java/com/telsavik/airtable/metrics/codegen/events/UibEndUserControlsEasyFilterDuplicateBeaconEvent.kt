/*
 * Records the duplication of an easy filter as a beacon event, with toMap copying all four
 * properties into the payload for canonicalEventName.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibEndUserControlsEasyFilterDuplicateBeaconEvent(
  val elementId: String,
  val sourceSavedFilterSetId: String,
  val targetSavedFilterSetId: String,
  val pageContext: String,
) : BeaconEventProperties {
  override val canonicalEventName = "uib.endUserControls.easyFilter.duplicate"

  /**
   * All four values are non-nullable and nothing is filtered, so every key always appears in the
   * map.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "elementId" to elementId,
      "sourceSavedFilterSetId" to sourceSavedFilterSetId,
      "targetSavedFilterSetId" to targetSavedFilterSetId,
      "pageContext" to pageContext,
    )
}
