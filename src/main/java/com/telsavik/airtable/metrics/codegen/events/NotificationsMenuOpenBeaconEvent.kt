/*
 * Pairs a fixed event name with a one-entry map holding the tray session id, its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NotificationsMenuOpenBeaconEvent(
  val traySessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "notifications.menu.open"

  override fun toMap(): Map<String, Any> = mapOf(
    "traySessionId" to traySessionId,
  )
}
