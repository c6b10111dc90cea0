/*
 * Reports a Gantt timescale change as beacon properties; toMap always keeps newTimescale and keeps
 * oldTimescale only when non-null, so (null, "week") maps to {newTimescale=week}.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockInstallationGanttTimescaleChangeBeaconEvent(
    val oldTimescale: String?,
    val newTimescale: String,
) : BeaconEventProperties {
  /**
   * Lists the toMap keys that may be dropped when their value is null.
   */
  override val optionalFields = listOf("oldTimescale")

  public override val canonicalEventName: String = "blockInstallation.gantt.timescale.change"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
      "oldTimescale" to oldTimescale,
      "newTimescale" to newTimescale,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
