/*
 * Pairs a constant event name with a map of two display type strings, one from before a change and
 * one from after it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUpdateMultipleAttachmentDisplayTypeChangedBeaconEvent(
  val beforeDisplayType: String,
  val afterDisplayType: String,
) : BeaconEventProperties {
  /**
   * This name is the same for every instance, and only the map varies.
   */
  override val canonicalEventName: String = "column.config.update.multipleAttachment.displayType.changed"

  override fun toMap(): Map<String, Any> =
    mapOf(
      "beforeDisplayType" to beforeDisplayType,
      "afterDisplayType" to afterDisplayType,
    )
}
