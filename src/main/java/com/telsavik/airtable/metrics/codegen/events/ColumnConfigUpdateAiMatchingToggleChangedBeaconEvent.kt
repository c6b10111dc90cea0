package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Emitted when the aiMatching toggle is changed. */
public data class ColumnConfigUpdateAiMatchingToggleChangedBeaconEvent(
    /** The type of the column being updated. */
  public val columnType: String,
    /**
     * A boolean flag indicating if AI matching is enabled.
     */
  public val isAiMatchingEnabled: Boolean
) : BeaconEventProperties {
  /**
   * Event name sent with this payload; it is a fixed string, so renaming it splits the event's
   * history from earlier sends.
   */
  override val canonicalEventName: String = "column.config.update.aiMatching.toggle.changed"

  /**
   * Both keys are always present, since neither property can be null.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
        "columnType" to columnType,
        "isAiMatchingEnabled" to isAiMatchingEnabled
      )
}
