/*
 * Defines a beacon event recording a parent subtask level and an origin string, both placed in the
 * property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LevelsItemsAddSubtaskBeaconEvent(
  public val parentSubtaskLevel: Long,
  public val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "levels.items.addSubtask"

  /**
   * origin passes through as given, and an empty string is kept rather than dropped.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf<String, Any?>(
    "parentSubtaskLevel" to parentSubtaskLevel,
    "origin" to origin,
    )
}
