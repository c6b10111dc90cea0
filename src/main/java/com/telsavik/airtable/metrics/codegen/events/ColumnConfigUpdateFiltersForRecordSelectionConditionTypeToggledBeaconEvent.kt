/*
 * Pairs a constant dotted event name with a map holding one column type string and one Boolean,
 * both always present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUpdateFiltersForRecordSelectionConditionTypeToggledBeaconEvent(
  val columnType: String,
  val isDynamicConditionSelected: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.config.update.filtersForRecordSelection.conditionType.toggled"

  /**
   * Each map key is spelled the same as its property, so renaming a property leaves the reported
   * key unchanged.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnType" to columnType,
      "isDynamicConditionSelected" to isDynamicConditionSelected,
    )
}
