/*
 * Defines a beacon event that reports a single level number under the key "level".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LevelsConfigMenusSortsLevelChangeBeaconEvent(
  public val level: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "levels.configMenus.sorts.levelChange"

  /**
   * The Long is boxed into the Any? map value unchanged, for example {level=0}.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf<String, Any?>(
    "level" to level,
    )
}
