/*
 * Value-holding event for closing the help message; it carries two strings plus three boolean
 * flags, and all five become the property map under keys matching their names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AdminCustomizedHelpMessageCloseBeaconEvent(
  val enterpriseAccountId: String,
  val origin: String,
  val didUserClickCta: Boolean,
  val didUserCopyEmails: Boolean,
  val didUserClickExtraMessageLink: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "adminCustomizedHelpMessage.close"

  /**
   * mapOf keeps insertion order, so the two strings come first and then the three booleans in
   * declaration order; every value is non-null, and no key is listed as optional.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "enterpriseAccountId" to enterpriseAccountId,
      "origin" to origin,
      "didUserClickCta" to didUserClickCta,
      "didUserCopyEmails" to didUserCopyEmails,
      "didUserClickExtraMessageLink" to didUserClickExtraMessageLink,
    )
}
