/*
 * Reports a failed destroyEnterprise call with its enterprise account id and error text.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when destroyEnterprise invocation fails.
 */
public data class BillingSelfServeEnterpriseDestroyEnterpriseFailedBeaconEvent(
  val enterpriseAccountId: String,
  val `error`: String,
) : BeaconEventProperties {
  /**
   * This path sits directly under selfServeEnterprise, without the destroyEnterprise segment that
   * the completion events use.
   */
  override val canonicalEventName: String = "billing.selfServeEnterprise.destroyEnterpriseFailed"

  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "error" to error,
  )
}
