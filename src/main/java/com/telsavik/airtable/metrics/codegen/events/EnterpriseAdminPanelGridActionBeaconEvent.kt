package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User performed an action in the enterprise admin panel grid
 *
 * Properties:
 *  - action: the action performed
 *  - affectedUserId: (optional) ID of the affected user
 *  - isServiceAccount: (optional) whether the affected user is a service account
 *
 *  - count: (optional) number of items affected
 *  - origin: (optional) context where the action was triggered
 *  - didSucceed: (optional) whether the operation succeeded
 */
data class EnterpriseAdminPanelGridActionBeaconEvent(
  val action: String,
  val affectedUserId: String?,
  val count: Long?,
  val didSucceed: Boolean?,
  val enterpriseAccountId: String,
  val isServiceAccount: Boolean?,
  val origin: String?,
) : BeaconEventProperties {
  /**
   * Lists the keys that may be dropped from the map when null; action and enterpriseAccountId are
   * absent, so they are always sent.
   */
  override val optionalFields: List<String> = listOf("affectedUserId", "count", "didSucceed", "isServiceAccount", "origin")

  /**
   * One event name covers every grid action; the action field tells them apart.
   */
  override val canonicalEventName: String = "enterprise.adminPanel.grid.action"

  // Optional fields without a value are left out of the map
  override fun toMap(): Map<String, Any?> = mapOf(
    "action" to action,
    "affectedUserId" to affectedUserId,
    "count" to count,
    "didSucceed" to didSucceed,
    "enterpriseAccountId" to enterpriseAccountId,
    "isServiceAccount" to isServiceAccount,
    "origin" to origin,
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
