/*
 * Value-holding event for a call-to-action click; its three required constructor strings are
 * copied into the property map under keys matching their names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AdminCustomizedHelpMessageClickCtaBeaconEvent(
  val ctaType: String,
  val enterpriseAccountId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "adminCustomizedHelpMessage.clickCta"

  /**
   * Narrows the return type to non-null values; optionalFields stays the interface's empty list.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "ctaType" to ctaType,
      "enterpriseAccountId" to enterpriseAccountId,
      "origin" to origin,
    )
}
