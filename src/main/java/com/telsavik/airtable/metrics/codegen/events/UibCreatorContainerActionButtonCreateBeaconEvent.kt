package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event for container action button creation.
 *
 * @param isRowCreationEnabled Whether row creation is enabled
 * @param isLinkingExistingForeignRowsEnabled Whether linking existing foreign rows is enabled
 */

data class UibCreatorContainerActionButtonCreateBeaconEvent(
    val isPrimaryRecordCreationAction: Boolean,
    val actionType: String,
    val isRowCreationEnabled: Boolean?,
    val isLinkingExistingForeignRowsEnabled: Boolean?,
) : BeaconEventProperties {
  /**
   * These names must match the map keys exactly, or a null value stays in the map instead of being
   * dropped.
   */
  override val optionalFields: List<String> = listOf(
    "isRowCreationEnabled",
    "isLinkingExistingForeignRowsEnabled",
  )

  override val canonicalEventName: String = "uib.creator.container.actionButton.create"

  /**
   * With both nullable flags null, only the two required keys are sent; a false flag is still
   * sent.
   */
  override fun toMap(): Map<String, Any?> {
    // The filter after this map drops null values only for keys named in optionalFields.
    val map = mapOf(
        "isPrimaryRecordCreationAction" to isPrimaryRecordCreationAction,
        "actionType" to actionType,
        "isRowCreationEnabled" to isRowCreationEnabled,
        "isLinkingExistingForeignRowsEnabled" to isLinkingExistingForeignRowsEnabled,
    )
    // Optional fields without a value are left out
    return map.filterNot { (key, value) -> value == null && optionalFields.contains(key) }
  }
}
