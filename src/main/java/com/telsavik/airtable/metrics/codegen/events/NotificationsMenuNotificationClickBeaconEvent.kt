/*
 * Pairs a fixed event name with the tray session id, notification id and notification type of one
 * clicked notification.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NotificationsMenuNotificationClickBeaconEvent(
  val traySessionId: String,
  val notificationId: String,
  val notificationType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "notifications.menu.notification.click"

  /**
   * Entries keep constructor order, since mapOf preserves insertion order.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "traySessionId" to traySessionId,
    "notificationId" to notificationId,
    "notificationType" to notificationType,
  )
}
