/*
 * Records a failed external-account authorization as a beacon event with a required account id and
 * error, plus six nullable context ids, and builds its property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalAccountAuthorizeFailBeaconEvent(
  val externalAccountId: String,
  val applicationId: String?,
  val userId: String?,
  val workflowId: String?,
  val workflowDeploymentId: String?,
  val externalTableSyncId: String?,
  val externalAccountTypeId: String?,
  val error: String
) : BeaconEventProperties {
  /**
   * Names must match toMap's keys exactly, or a null value slips through unfiltered; for example,
   * with userId and workflowId null, toMap returns six of eight entries.
   */
  override val optionalFields: List<String> = listOf("applicationId", "userId", "workflowId", "workflowDeploymentId", "externalTableSyncId", "externalAccountTypeId")

  override val canonicalEventName: String = "externalAccount.authorize.fail"

  // Optional fields whose value is null are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "externalAccountId" to externalAccountId,
    "applicationId" to applicationId,
    "userId" to userId,
    "workflowId" to workflowId,
    "workflowDeploymentId" to workflowDeploymentId,
    "externalTableSyncId" to externalTableSyncId,
    "externalAccountTypeId" to externalAccountTypeId,
    "error" to error
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
