/*
 * Holds one api.row.createOrUpdateDateCellValue event's properties and flattens them through toMap
 * into a map keyed by each property's own name, ready for the BeaconEventProperties contract.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * api.row.createOrUpdateDateCellValue event
 */
data class ApiRowCreateOrUpdateDateCellValueBeaconEvent(
  val userId: String,
  val action: String,
  val apiName: String,
  val apiVersion: String,
  val doesInputContainDateField: Boolean,
  val doesInputContainAmbiguousDateValue: Boolean,
  val applicationId: String?,
  val workflowId: String?,
  val stringcast: Boolean?,
) : BeaconEventProperties {
  override val canonicalEventName: String = "api.row.createOrUpdateDateCellValue"

  override val optionalFields: List<String> = listOf("applicationId", "workflowId", "stringcast")

  override fun toMap(): Map<String, Any?> {
    // Nulls are dropped only for names listed in optionalFields, so a null workflowId with a set
    // stringcast yields eight keys, while all nine appear when every value is set.
    return mapOf(
      "userId" to userId,
      "action" to action,
      "apiName" to apiName,
      "apiVersion" to apiVersion,
      "doesInputContainDateField" to doesInputContainDateField,
      "doesInputContainAmbiguousDateValue" to doesInputContainAmbiguousDateValue,
      "applicationId" to applicationId,
      "workflowId" to workflowId,
      "stringcast" to stringcast,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
