package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Package push update - large base warning render beacon.
 *
 * @property applicationIds A list of application IDs.
 * @property enterpriseAccountId The ID of the enterprise account.
 * @property packageId The ID of the package.
 * @property packageReleaseId The ID of the package release.
 *
 * generated from event definition
 */
public data class PackagesPlatformPushUpdateLargeBaseWarningRenderBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val applicationIds: List<String>,
    val enterpriseAccountId: String?,
) : BeaconEventProperties {
  /**
   * Only enterpriseAccountId may be dropped when null; applicationIds always stays, even as an
   * empty list, since it is never null.
   */
  public override val optionalFields: List<String> = listOf("enterpriseAccountId")

  public override val canonicalEventName: String =
      "packagesPlatform.pushUpdate.largeBaseWarning.render"

  public override fun toMap(): Map<String, Any?> {
    val allFields: MutableMap<String, Any?> = mapOf(
      "packageId" to packageId,
      "packageReleaseId" to packageReleaseId,
      "applicationIds" to applicationIds,
      "enterpriseAccountId" to enterpriseAccountId
    ).toMutableMap()
    // Only a null value under an optional key is removed, so an empty applicationIds list still
    // appears in the result, leaving three or four entries.
    return allFields.filterKeys { key -> key !in optionalFields || allFields[key] != null }
  }
}
