/*
 * Records a successful external-account authorization as a beacon event with a required account id
 * and six nullable context ids; toMap emits seven entries, minus any optional ones that are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalAccountAuthorizeSuccessBeaconEvent(
  val externalAccountId: String,
  val applicationId: String?,
  val userId: String?,
  val workflowId: String?,
  val workflowDeploymentId: String?,
  val externalTableSyncId: String?,
  val externalAccountTypeId: String?
) : BeaconEventProperties {
  /**
   * Names must match toMap's keys exactly, or a null value slips through; for example, if every
   * optional id is null, only externalAccountId remains.
   */
  override val optionalFields: List<String> = listOf("applicationId", "userId", "workflowId", "workflowDeploymentId", "externalTableSyncId", "externalAccountTypeId")

  override val canonicalEventName: String = "externalAccount.authorize.success"

  // Optional fields whose value is null are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "externalAccountId" to externalAccountId,
    "applicationId" to applicationId,
    "userId" to userId,
    "workflowId" to workflowId,
    "workflowDeploymentId" to workflowDeploymentId,
    "externalTableSyncId" to externalTableSyncId,
    "externalAccountTypeId" to externalAccountTypeId
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
