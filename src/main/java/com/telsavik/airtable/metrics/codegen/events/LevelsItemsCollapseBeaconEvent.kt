/*
 * Defines a beacon event carrying one level number, exposed through a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LevelsItemsCollapseBeaconEvent(
  public val level: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "levels.items.collapse"

  /**
   * Each call builds a fresh map from the current value, for example {level=3}.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf<String, Any?>(
    "level" to level,
    )
}
