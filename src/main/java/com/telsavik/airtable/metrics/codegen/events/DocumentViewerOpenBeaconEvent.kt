/*
 * Describes the document viewer being opened as a beacon event, with a fixed event name. toMap
 * returns its six properties, each under a key that matches its Kotlin name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DocumentViewerOpenBeaconEvent(
  val attachmentWebViewerMode: String,
  val rowId: String,
  val columnId: String,
  val attachmentId: String,
  val attachmentType: String,
  val attachmentCount: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "documentViewer.open"
  /**
   * Builds a new map on each call; attachmentCount goes in as a Long, not a String.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "attachmentWebViewerMode" to attachmentWebViewerMode,
    "rowId" to rowId,
    "columnId" to columnId,
    "attachmentId" to attachmentId,
    "attachmentType" to attachmentType,
    "attachmentCount" to attachmentCount,
  )
}
