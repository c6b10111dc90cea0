/*
 * Pairs a fixed event name with the tray session id, notification id, notification type and isRead
 * flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NotificationsMenuNotificationToggleReadBeaconEvent(
  val traySessionId: String,
  val notificationId: String,
  val notificationType: String,
  val isRead: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "notifications.menu.notification.toggleRead"

  /**
   * isRead is added as a Boolean, so this map holds both String and Boolean values.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "traySessionId" to traySessionId,
    "notificationId" to notificationId,
    "notificationType" to notificationType,
    "isRead" to isRead,
  )
}
