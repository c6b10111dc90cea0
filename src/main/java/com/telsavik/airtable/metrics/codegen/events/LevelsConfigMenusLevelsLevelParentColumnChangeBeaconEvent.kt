/*
 * Defines a beacon event that carries one level number and exposes it in its property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LevelsConfigMenusLevelsLevelParentColumnChangeBeaconEvent(
  public val level: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "levels.configMenus.levels.levelParentColumnChange"

  /**
   * The key matches the property name exactly, so level 2 produces {level=2}.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf<String, Any?>(
    "level" to level,
    )
}
