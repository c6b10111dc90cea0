package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Emitted when a column configuration update fails the state check */
public data class ColumnConfigUpdateFailStateCheckBeaconEvent(
  /** The type of the column being updated. */
  public val columnType: String,
  /** The new type attempted for the column. */
  public val attemptedNewColumnType: String,
  /** The error message from the state check failure. */
  public val error: String
) : BeaconEventProperties {
  /**
   * Fixed event name, kept apart from the plain update event so failed state checks can be counted
   * on their own.
   */
  override val canonicalEventName: String = "column.config.update.fail.stateCheck"

  /**
   * All three keys are always sent; the error text is passed through as given.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
        "columnType" to columnType,
        "attemptedNewColumnType" to attemptedNewColumnType,
        "error" to error
      )
}
