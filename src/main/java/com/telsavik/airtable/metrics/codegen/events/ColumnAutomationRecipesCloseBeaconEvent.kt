/*
 * Carries a column id and column type for the column.automationRecipes.close event, and toMap
 * returns both as string entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnAutomationRecipesCloseBeaconEvent(
  val columnId: String,
  val columnType: String,
) : BeaconEventProperties {
  override val canonicalEventName = "column.automationRecipes.close"
  /**
   * Map keys match the property names.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "columnId" to columnId,
    "columnType" to columnType,
  )
}
