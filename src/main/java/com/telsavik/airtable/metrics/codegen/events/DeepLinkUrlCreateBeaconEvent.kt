/*
 * Builds the beacon payload for a deep-link URL creation event. toMap turns the nine constructor
 * values into a map keyed by property name, and canonicalEventName gives the fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DeepLinkUrlCreateBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val tableId: String,
  val url: String,
  val origin: String,
  val rowId: String?,
  val viewId: String?,
  val columnId: String?,
  val deepLinkUrlType: String,
) : BeaconEventProperties {
  /**
   * Names here must match the toMap keys exactly. For example, with rowId and columnId null, toMap
   * yields seven entries.
   */
  override val optionalFields: List<String> = listOf("rowId", "viewId", "columnId")

  // Optional fields that are null are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "tableId" to tableId,
    "url" to url,
    "origin" to origin,
    "rowId" to rowId,
    "viewId" to viewId,
    "columnId" to columnId,
    "deepLinkUrlType" to deepLinkUrlType,
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }

  override val canonicalEventName: String = "deepLink.url.create"
}
