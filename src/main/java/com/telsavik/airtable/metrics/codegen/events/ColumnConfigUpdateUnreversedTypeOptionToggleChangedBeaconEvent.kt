/*
 * Carries two nullable Booleans marked optional beside a required column type, so toMap drops
 * whichever optional value is null and always keeps columnType.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUpdateUnreversedTypeOptionToggleChangedBeaconEvent(
  val columnType: String,
  val unreversedTypeOptionValueBeforeSetting: Boolean?,
  val unreversedTypeOptionValueAfterSetting: Boolean?,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.config.update.unreversedTypeOption.toggle.changed"

  /**
   * These names must match the map keys in toMap exactly, or null entries pass the filter; for
   * example, "x" with true before and null after yields a map of two entries.
   */
  override val optionalFields: List<String> =
    listOf(
      "unreversedTypeOptionValueBeforeSetting",
      "unreversedTypeOptionValueAfterSetting",
    )

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "columnType" to columnType,
      "unreversedTypeOptionValueBeforeSetting" to unreversedTypeOptionValueBeforeSetting,
      "unreversedTypeOptionValueAfterSetting" to unreversedTypeOptionValueAfterSetting,
    ).filterNot { (k, v) -> v == null && k in optionalFields }
}
