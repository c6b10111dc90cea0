/*
 * Holds the properties of a handled mail transport event and turns them into a map for the beacon
 * interface. Six fields are required and seven nullable fields are listed as optional, so the map
 * can shrink from thirteen entries to as few as six.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when an event from a mail transport is handled.
 */
data class NotificationsEmailMailTransportEventHandledBeaconEvent(
  val mailTransport: String,
  val transportMessageId: String,
  val emailLogId: String,
  val emailDomain: String,
  val eventType: String,
  val errorMessage: String?,
  val errorCode: String?,
  val recipientHash: String,
  val deviceType: String?,
  val clientType: String?,
  val clientOs: String?,
  val clientName: String?,
  val url: String?,
) : BeaconEventProperties {
  /**
   * The toMap filter compares map keys against this list, so each name must match a key exactly. A
   * nullable field left off the list would keep its key with a null value. For example, if only
   * url is null, the map has twelve entries.
   */
  override val optionalFields: List<String> = listOf("errorMessage", "errorCode", "deviceType", "clientType", "clientOs", "clientName", "url")
  override val canonicalEventName: String = "notifications.email.mailTransportEventHandled"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
      "mailTransport" to mailTransport,
      "transportMessageId" to transportMessageId,
      "emailLogId" to emailLogId,
      "emailDomain" to emailDomain,
      "eventType" to eventType,
      "errorMessage" to errorMessage,
      "errorCode" to errorCode,
      "recipientHash" to recipientHash,
      "deviceType" to deviceType,
      "clientType" to clientType,
      "clientOs" to clientOs,
      "clientName" to clientName,
      "url" to url,
  ).filterNot { it.value == null && it.key in optionalFields }
}
