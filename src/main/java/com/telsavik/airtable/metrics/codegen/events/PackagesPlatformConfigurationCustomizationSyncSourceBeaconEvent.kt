/*
 * Holds the properties of one beacon event as a data class whose toMap packs all five fields into
 * a map. It drops packageId, packageReleaseId and previousViewId only when they are null. mode and
 * newViewId have non-null types, so they always appear.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class PackagesPlatformConfigurationCustomizationSyncSourceBeaconEvent(
  public val mode: String,
  public val packageId: String?,
  public val packageReleaseId: String?,
  public val previousViewId: String?,
  public val newViewId: String,
) : BeaconEventProperties {
  /**
   * The filter in toMap checks keys against these names, so each entry must match a key string in
   * allFields exactly.
   */
  override val optionalFields: List<String> = listOf(
    "packageId",
    "packageReleaseId",
    "previousViewId",
  )

  override val canonicalEventName: String = "packagesPlatform.configuration.customization.syncSource"

  override fun toMap(): Map<String, Any?> {
    val allFields = mapOf(
      "mode" to mode,
      "packageId" to packageId,
      "packageReleaseId" to packageReleaseId,
      "previousViewId" to previousViewId,
      "newViewId" to newViewId,
    )
    // A key is removed only if it is optional and its value is null. Example: packageId null and
    // the rest set gives four keys.
    return allFields.filterNot { (k, v) -> v == null && k in optionalFields }
  }
}
