/*
 * Beacon event for closing the notifications menu, carrying only a tray session identifier.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NotificationsMenuCloseBeaconEvent(
  val traySessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "notifications.menu.close"

  /**
   * Returns a one-entry map keyed by the property name.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "traySessionId" to traySessionId,
  )
}
