/*
 * Defines a beacon event recording a level number and an on/off flag, both copied into the
 * property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LevelsConfigMenusLevelsLevelToggleBeaconEvent(
  public val level: Long,
  public val isActive: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "levels.configMenus.levels.levelToggle"

  /**
   * mapOf keeps insertion order, so level precedes isActive, as in {level=1, isActive=false}.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf<String, Any?>(
    "level" to level,
    "isActive" to isActive,
    )
}
