/*
 * Beacon event for loading the notifications menu, carrying the tray session identifier with read
 * and unread counts.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NotificationsMenuLoadBeaconEvent(
  val traySessionId: String,
  val readCount: Long,
  val unreadCount: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "notifications.menu.load"

  /**
   * The counts go into the map as Long values, without conversion.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "traySessionId" to traySessionId,
      "readCount" to readCount,
      "unreadCount" to unreadCount,
  )
}
