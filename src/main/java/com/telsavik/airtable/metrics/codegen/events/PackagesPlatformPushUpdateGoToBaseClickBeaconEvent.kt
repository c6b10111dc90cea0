package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Package push update - go to base click beacon.
 *
 * @property applicationId The ID of the application.
 * @property enterpriseAccountId The ID of the enterprise account.
 * @property packageId The ID of the package.
 * @property packageReleaseId The ID of the package release.
 *
 * generated from event definition
 */
public data class PackagesPlatformPushUpdateGoToBaseClickBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val applicationId: String,
    val enterpriseAccountId: String?,
) : BeaconEventProperties {
  /**
   * Only keys listed here are dropped from toMap when null; they must match the map keys exactly,
   * or a null value would still be sent.
   */
  public override val optionalFields: List<String> = listOf("enterpriseAccountId")

  public override val canonicalEventName: String = "packagesPlatform.pushUpdate.goToBase.click"

  public override fun toMap(): Map<String, Any?> {
    val allFields: MutableMap<String, Any?> = mapOf(
      "packageId" to packageId,
      "packageReleaseId" to packageReleaseId,
      "applicationId" to applicationId,
      "enterpriseAccountId" to enterpriseAccountId
    ).toMutableMap()
    // A null enterpriseAccountId omits the key entirely rather than sending null, while required
    // keys always stay, so the map has three or four entries.
    return allFields.filterKeys { key -> key !in optionalFields || allFields[key] != null }
  }
}
