/*
 * Records one attempt to generate values for a column as a beacon event under a fixed name. It
 * carries the column's id, type, row count and origin, plus two lists of dependency ids and
 * template setting names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldGenerateAttemptBeaconEvent(
  val columnId: String,
  val columnType: String,
  val numRows: Long,
  val origin: String,
  val asyncTextLoggableFieldsAsyncTextColumnDependencyIds: List<String>,
  val asyncTextLoggableFieldsAsyncTextConfiguredTemplateSettingNames: List<String>,
): BeaconEventProperties {
  override val canonicalEventName = "aiField.generate.attempt"
  override fun toMap(): Map<String, Any?> {
    // Keys match property names, and both lists go in as given, so an empty list stays an empty
    // entry.
    return mapOf(
      "columnId" to columnId,
      "columnType" to columnType,
      "numRows" to numRows,
      "origin" to origin,
      "asyncTextLoggableFieldsAsyncTextColumnDependencyIds" to asyncTextLoggableFieldsAsyncTextColumnDependencyIds,
      "asyncTextLoggableFieldsAsyncTextConfiguredTemplateSettingNames" to asyncTextLoggableFieldsAsyncTextConfiguredTemplateSettingNames,
    )
  }
}
