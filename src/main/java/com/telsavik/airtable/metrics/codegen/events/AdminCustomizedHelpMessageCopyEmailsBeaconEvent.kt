/*
 * Value-holding event for copying emails; its two required strings become the property map, with
 * the same shape as the open and extra-link events.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AdminCustomizedHelpMessageCopyEmailsBeaconEvent(
  val enterpriseAccountId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "adminCustomizedHelpMessage.copyEmails"

  /**
   * Builds a two-entry map with non-null values only.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "enterpriseAccountId" to enterpriseAccountId,
      "origin" to origin,
    )
}
