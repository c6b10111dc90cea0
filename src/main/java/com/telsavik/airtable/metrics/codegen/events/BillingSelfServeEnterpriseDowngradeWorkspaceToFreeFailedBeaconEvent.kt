/*
 * Reports a failed downgradeWorkspaceToFree call with the enterprise account, the workspace and
 * the error text, and toMap emits all three under matching keys.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when downgradeWorkspaceToFree invocation fails.
 */
public data class BillingSelfServeEnterpriseDowngradeWorkspaceToFreeFailedBeaconEvent(
  val enterpriseAccountId: String,
  val workspaceId: String,
  val `error`: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.selfServeEnterprise.downgradeWorkspaceToFreeFailed"

  /**
   * Here error is the String property, not the standard library error function.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "workspaceId" to workspaceId,
    "error" to error,
  )
}
