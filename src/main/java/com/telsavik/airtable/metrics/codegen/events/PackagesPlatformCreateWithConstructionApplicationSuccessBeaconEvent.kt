/*
 * Records a successful package creation with packageId, workspaceId and an optional
 * enterpriseAccountId. toMap builds the map of all three fields, then omits enterpriseAccountId
 * when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class PackagesPlatformCreateWithConstructionApplicationSuccessBeaconEvent(
  public val packageId: String,
  public val workspaceId: String,
  public val enterpriseAccountId: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("enterpriseAccountId")

  override val canonicalEventName: String = "packagesPlatform.createWithConstructionApplication.success"

  override fun toMap(): Map<String, Any?> {
    val allFields = mapOf(
      "packageId" to packageId,
      "workspaceId" to workspaceId,
      "enterpriseAccountId" to enterpriseAccountId,
    )
    // The result has two entries when enterpriseAccountId is null and three when it is set.
    return allFields.filterNot { (k, v) -> v == null && k in optionalFields }
  }
}
