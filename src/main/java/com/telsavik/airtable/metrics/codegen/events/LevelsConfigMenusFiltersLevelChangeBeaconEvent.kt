/*
 * Carries a single level value for a filter-menu level-change beacon event, and toMap maps it
 * under the key "level" as a Long.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LevelsConfigMenusFiltersLevelChangeBeaconEvent(
  public val level: Long,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "levels.configMenus.filters.levelChange"

  public override fun toMap(): Map<String, Any> = mapOf(
    "level" to this.level
  )
}
