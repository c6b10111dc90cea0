/*
 * Defines a beacon event holding a level number that is reported as the map's only entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * As a data class, two events with the same level compare equal.
 */
public data class LevelsConfigMenusLevelsLevelTableChangeBeaconEvent(
  public val level: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "levels.configMenus.levels.levelTableChange"

  override fun toMap(): Map<String, Any?> =
    mapOf<String, Any?>(
    "level" to level,
    )
}
