package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Package push update - single click beacon.
 *
 * @property applicationId The ID of the application.
 * @property enterpriseAccountId The ID of the enterprise account.
 * @property packageId The ID of the package.
 * @property packageReleaseId The ID of the package release.
 *
 * generated from event definition
 */
public data class PackagesPlatformPushUpdateSingleClickBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val applicationId: String,
    val enterpriseAccountId: String?,
) : BeaconEventProperties {
  /**
   * Names here must equal the keys built in toMap; a misspelled entry would make that key always
   * appear, null or not.
   */
  public override val optionalFields: List<String> = listOf("enterpriseAccountId")

  public override val canonicalEventName: String = "packagesPlatform.pushUpdate.single.click"

  public override fun toMap(): Map<String, Any?> {
    val allFields: MutableMap<String, Any?> = mapOf(
      "packageId" to packageId,
      "packageReleaseId" to packageReleaseId,
      "applicationId" to applicationId,
      "enterpriseAccountId" to enterpriseAccountId
    ).toMutableMap()
    // Required keys pass the filter unconditionally; enterpriseAccountId appears only when
    // non-null, giving three or four keys in total.
    return allFields.filterKeys { key -> key !in optionalFields || allFields[key] != null }
  }
}
