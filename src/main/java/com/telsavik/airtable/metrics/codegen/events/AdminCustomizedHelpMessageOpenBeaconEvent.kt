/*
 * Value-holding event for opening the help message; its two required strings become the property
 * map under keys matching their names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AdminCustomizedHelpMessageOpenBeaconEvent(
  val enterpriseAccountId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "adminCustomizedHelpMessage.open"

  /**
   * Returns exactly two non-null entries; optionalFields keeps its empty default.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "enterpriseAccountId" to enterpriseAccountId,
      "origin" to origin,
    )
}
