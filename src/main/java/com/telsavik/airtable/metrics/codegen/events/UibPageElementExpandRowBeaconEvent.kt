/*
 * Builds the property map for the uib.page.element.expandRow beacon event, keyed by the
 * constructor property names. rowPageId is the only nullable property and the only one listed as
 * optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageElementExpandRowBeaconEvent(
  val elementId: String,
  val elementType: String,
  val elementVisualVariantType: String,
  val navigationMode: String,
  val expandedRowType: String,
  val rowPageId: String?,
  val isCreatingRow: Boolean,
  val numVisibleAiFields: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.element.expandRow"

  override val optionalFields: List<String> = listOf("rowPageId")

  /**
   * When rowPageId is null, the filter drops only that entry and toMap returns seven keys;
   * otherwise it returns all eight.
   */
  override fun toMap(): Map<String, Any?> {
    val allFields = mapOf(
      "elementId" to elementId,
      "elementType" to elementType,
      "elementVisualVariantType" to elementVisualVariantType,
      "navigationMode" to navigationMode,
      "expandedRowType" to expandedRowType,
      "rowPageId" to rowPageId,
      "isCreatingRow" to isCreatingRow,
      "numVisibleAiFields" to numVisibleAiFields,
    )
    // Optional fields are left out when they have no value.
    return allFields.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
