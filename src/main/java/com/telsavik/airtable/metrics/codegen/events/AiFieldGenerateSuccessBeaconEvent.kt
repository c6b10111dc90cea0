/*
 * Records a finished generation for a column as a beacon event under a fixed name. It shares the
 * column id, type, row count and the two lists with the attempt event, but carries application and
 * table ids instead of origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldGenerateSuccessBeaconEvent(
  val columnId: String,
  val columnType: String,
  val numRows: Long,
  val applicationId: String,
  val tableId: String,
  val asyncTextLoggableFieldsAsyncTextColumnDependencyIds: List<String>,
  val asyncTextLoggableFieldsAsyncTextConfiguredTemplateSettingNames: List<String>,
): BeaconEventProperties {
  override val canonicalEventName = "aiField.generate.success"
  override fun toMap(): Map<String, Any?> {
    // Builds a seven-entry map whose keys repeat the property names, so renaming a key changes the
    // logged field name.
    return mapOf(
      "columnId" to columnId,
      "columnType" to columnType,
      "numRows" to numRows,
      "applicationId" to applicationId,
      "tableId" to tableId,
      "asyncTextLoggableFieldsAsyncTextColumnDependencyIds" to asyncTextLoggableFieldsAsyncTextColumnDependencyIds,
      "asyncTextLoggableFieldsAsyncTextConfiguredTemplateSettingNames" to asyncTextLoggableFieldsAsyncTextConfiguredTemplateSettingNames,
    )
  }
}
