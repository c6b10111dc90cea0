/*
 * Pairs a fixed event name with a map of the tray session id and the readState string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NotificationsMenuShowMoreClickBeaconEvent(
  val traySessionId: String,
  val readState: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "notifications.menu.showMore.click"

  /**
   * readState is passed through as free text, with no check on its value.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "traySessionId" to traySessionId,
    "readState" to readState,
  )
}
