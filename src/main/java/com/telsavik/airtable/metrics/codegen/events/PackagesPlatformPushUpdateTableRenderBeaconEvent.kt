package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Package push update - table render beacon.
 *
 * @property context The context in which the table is rendered.
 * @property enterpriseAccountId The ID of the enterprise account.
 * @property packageId The ID of the package.
 * @property packageReleaseId The ID of the package release.
 *
 * generated from event definition
 */
public data class PackagesPlatformPushUpdateTableRenderBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val enterpriseAccountId: String?,
    val context: String,
) : BeaconEventProperties {
  /**
   * Only enterpriseAccountId is optional; context is required and is always included in the map,
   * even when it is an empty string.
   */
  public override val optionalFields: List<String> = listOf("enterpriseAccountId")

  public override val canonicalEventName: String = "packagesPlatform.pushUpdate.table.render"

  public override fun toMap(): Map<String, Any?> {
    val allFields: MutableMap<String, Any?> = mapOf(
      "packageId" to packageId,
      "packageReleaseId" to packageReleaseId,
      "enterpriseAccountId" to enterpriseAccountId,
      "context" to context
    ).toMutableMap()
    // Filtering reads allFields while building a new map, so the mutable copy itself is left
    // unchanged; a null enterpriseAccountId yields three keys.
    return allFields.filterKeys { key -> key !in optionalFields || allFields[key] != null }
  }
}
