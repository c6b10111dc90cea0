/*
 * Pairs a fixed event name with a map of the tray session id and the read count.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NotificationsMenuMarkAllAsReadBeaconEvent(
  val traySessionId: String,
  val readCount: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "notifications.menu.markAllAsRead"

  /**
   * readCount stays a Long in the map and is not converted.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "traySessionId" to traySessionId,
    "readCount" to readCount,
  )
}
