/*
 * Holds one api.row.read event's four properties and exposes them as a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * api.row.read event
 */
data class ApiRowReadBeaconEvent(
  val rowId: String,
  val cellFormat: String,
  val apiName: String,
  val apiVersion: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "api.row.read"

  override fun toMap(): Map<String, Any?> {
    // No filter is applied here, so every call yields all four keys.
    return mapOf(
      "rowId" to rowId,
      "cellFormat" to cellFormat,
      "apiName" to apiName,
      "apiVersion" to apiVersion,
    )
  }
}
