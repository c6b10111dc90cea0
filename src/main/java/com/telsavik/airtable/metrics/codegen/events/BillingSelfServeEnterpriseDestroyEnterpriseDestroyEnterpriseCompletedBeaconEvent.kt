/*
 * Describes a completed destroyEnterprise call by its enterprise account id, pairing a fixed
 * dotted event name with a one-entry property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when destroyEnterprise invocation completes successfully.
 */
public data class BillingSelfServeEnterpriseDestroyEnterpriseDestroyEnterpriseCompletedBeaconEvent(
  val enterpriseAccountId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "billing.selfServeEnterprise.destroyEnterprise.destroyEnterpriseCompleted"

  /**
   * The map keys match the property names, and the values are non-null Strings.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
  )
}
