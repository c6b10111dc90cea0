/*
 * Carries a single level value for a column-resize beacon event, and toMap exposes it under the
 * key "level".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LevelsColumnsResizeBeaconEvent(
  public val level: Long,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "levels.columns.resize"

  public override fun toMap(): Map<String, Any> = mapOf(
    "level" to this.level
  )
}
