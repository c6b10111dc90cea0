/*
 * Records a click on a column's create-view suggestion as a beacon event with two string
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnSuggestCreateViewClickBeaconEvent(
    val displayType: String,
    val viewType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.suggestCreateView.click"

  /**
   * Map keys repeat the property names.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "displayType" to displayType,
      "viewType" to viewType,
  )
}
