/*
 * Builds the beacon event recorded when a notification is created; its two required properties and
 * fixed canonical name reach the beacon interface.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a notification is created.
 */
data class NotificationsCreatedBeaconEvent(
  val notificationId: String,
  val isInterfacesContext: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "notifications.created"

  /**
   * Neither field is nullable, so the map always holds exactly two entries.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "notificationId" to notificationId,
      "isInterfacesContext" to isInterfacesContext,
  )
}
