/*
 * Reports that destroying an enterprise account and downgrading its workspaces to free has been
 * enqueued, keyed by that account's id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
* billing.selfServeEnterprise.destroyEnterpriseAndDowngradeWorkspacesToFreeEnqueued
 */
public data class BillingSelfServeEnterpriseDestroyEnterpriseAndDowngradeWorkspacesToFreeEnqueuedBeaconEvent(
  val enterpriseAccountId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "billing.selfServeEnterprise.destroyEnterpriseAndDowngradeWorkspacesToFreeEnqueued"

  /**
   * The id is non-null, so this one-entry map never loses its key.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId
  )
}
