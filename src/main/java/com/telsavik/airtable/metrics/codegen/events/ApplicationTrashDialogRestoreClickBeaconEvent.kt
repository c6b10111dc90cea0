/*
 * Defines a beacon event whose single property, actionId, is reported by toMap under the same key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `application.trashDialog.restore.click`
 */
public data class ApplicationTrashDialogRestoreClickBeaconEvent(
  val actionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.trashDialog.restore.click"

  /**
   * actionId is non-null, so this key is always present.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "actionId" to this.actionId,
  )
}
