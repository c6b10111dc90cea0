/*
 * Records a downgradeWorkspaceToFree step finishing inside destroyEnterprise; it reports only the
 * enterprise account id, with no workspace id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when downgradeWorkspaceToFree invocation completes successfully.
 */
public data class BillingSelfServeEnterpriseDestroyEnterpriseDowngradeWorkspaceToFreeCompletedBeaconEvent(
  val enterpriseAccountId: String,
) : BeaconEventProperties {
  /**
   * This name is declared in the class body, so the data-class equals, hashCode and toString
   * ignore it.
   */
  override val canonicalEventName: String =
      "billing.selfServeEnterprise.destroyEnterprise.downgradeWorkspaceToFreeCompleted"

  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
  )
}
