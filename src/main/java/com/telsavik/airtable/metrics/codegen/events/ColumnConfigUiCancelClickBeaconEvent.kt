/*
 * Bundles eleven column-configuration values into one immutable record under a fixed event name,
 * and flattens them through BeaconEventProperties into a map keyed by each property's own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUiCancelClickBeaconEvent(
  public val selectedColumnType: String,
  public val hasConfigChange: Boolean,
  public val hasNameChange: Boolean,
  public val eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
  public val hasDefaultValue: Boolean,
  public val failedSaveAttemptCount: Long,
  public val origin: String,
  public val columnId: String,
  public val oldColumnType: String,
  public val oldHasDefaultValue: Boolean,
  public val usedPromptAssistant: Boolean,
) : BeaconEventProperties {
  /**
   * Same string for every instance; since it is not a constructor parameter, equals, hashCode and
   * copy ignore it.
   */
  public override val canonicalEventName: String = "column.config.ui.cancel.click"

  /**
   * Builds a new map on each call; entries keep insertion order and no value can be null, as every
   * property is non-nullable.
   */
  public override fun toMap(): Map<String, Any> = mapOf(
    "selectedColumnType" to selectedColumnType,
    "hasConfigChange" to hasConfigChange,
    "hasNameChange" to hasNameChange,
    "eligibleForeignKeyColumnsForLookupAndRollupCount" to
        eligibleForeignKeyColumnsForLookupAndRollupCount,
    "hasDefaultValue" to hasDefaultValue,
    "failedSaveAttemptCount" to failedSaveAttemptCount,
    "origin" to origin,
    "columnId" to columnId,
    "oldColumnType" to oldColumnType,
    "oldHasDefaultValue" to oldHasDefaultValue,
    "usedPromptAssistant" to usedPromptAssistant,
  )
}
