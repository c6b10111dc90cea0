/*
 * Holds a beacon event with two required ids and a nullable applicationId, whose entry toMap can
 * omit.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class EnterpriseAdminPanelVerifiedDataUserGroupsListClickBeaconEvent(
  public val enterpriseAccountId: String,
  public val publishedDatasetId: String,
  public val applicationId: String?,
) : BeaconEventProperties {
  /**
   * Keys listed here are dropped from toMap when null; with applicationId null the map holds two
   * entries, otherwise three.
   */
  override val optionalFields: List<String> = listOf("applicationId")
  override val canonicalEventName: String =
    "enterprise.adminPanel.verifiedData.userGroupsList.click"

  // Optional fields without a value are left out of the map
  override fun toMap(): Map<String, Any?> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "publishedDatasetId" to publishedDatasetId,
    "applicationId" to applicationId,
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
