/*
 * Holds the same eleven properties, map keys and order as the cancel-click event but reports them
 * under a different fixed event name, so both events can be compared field by field.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUiSaveClickSuccessBeaconEvent(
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
   * Kept out of the constructor, so two instances with equal properties compare equal regardless
   * of this name.
   */
  public override val canonicalEventName: String = "column.config.ui.save.click.success"

  /**
   * Each call returns a fresh insertion-ordered map; Long counts stay boxed as Long, not Int.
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
