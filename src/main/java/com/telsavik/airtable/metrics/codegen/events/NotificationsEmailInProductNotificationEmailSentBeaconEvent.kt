package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when an in-product notification email is sent.
 */
data class NotificationsEmailInProductNotificationEmailSentBeaconEvent(
  val emailLogId: String,
  val notificationId: String,
  val isInterfacesContext: Boolean?,
) : BeaconEventProperties {
  /**
   * A null here drops the key from toMap; a required field left null would still appear with a
   * null value.
   */
  override val optionalFields: List<String> = listOf("isInterfacesContext")
  /**
   * Same event family prefix as the other notifications events; the name is the string sent, not
   * the class name.
   */
  override val canonicalEventName: String = "notifications.email.inProductNotificationEmailSent"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
      "emailLogId" to emailLogId,
      "notificationId" to notificationId,
      "isInterfacesContext" to isInterfacesContext,
  ).filterNot { it.value == null && it.key in optionalFields }
}
