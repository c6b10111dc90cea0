/*
 * Value-holding event for a click on the extra message link; both required strings become the
 * property map under keys matching their names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AdminCustomizedHelpMessageClickExtraMessageLinkBeaconEvent(
  val enterpriseAccountId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "adminCustomizedHelpMessage.clickExtraMessageLink"

  /**
   * Returns non-null values only, with no optional fields declared.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "enterpriseAccountId" to enterpriseAccountId,
      "origin" to origin,
    )
}
