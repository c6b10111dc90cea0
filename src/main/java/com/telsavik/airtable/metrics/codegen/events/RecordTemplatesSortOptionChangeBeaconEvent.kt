/*
 * Builds the beacon event for a record-template sort-option change, pairing the new and previous
 * option strings; toMap keys each value under its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class RecordTemplatesSortOptionChangeBeaconEvent(
  public val sortOption: String,
  public val previousSortOption: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "recordTemplates.sortOption.change"

  public override fun toMap(): Map<String, Any?> {
    return mapOf(
      "sortOption" to sortOption,
      "previousSortOption" to previousSortOption,
    )
  }
}
