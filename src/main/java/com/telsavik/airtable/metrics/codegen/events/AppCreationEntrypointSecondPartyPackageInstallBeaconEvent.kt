/*
 * Records a package install from the entrypoint, identified by package and release ids, and turns
 * those ids plus an optional origin into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AppCreationEntrypointSecondPartyPackageInstallBeaconEvent(
  public val packageId: String,
  public val packageReleaseId: String,
  public val origin: String?,
) : BeaconEventProperties {
  public override val optionalFields: List<String> = listOf("origin")

  public override val canonicalEventName: String =
      "appCreationEntrypoint.secondPartyPackage.install"

  /**
   * Both id entries always appear, and origin appears only when non-null, because the filter drops
   * null optional keys.
   */
  public override fun toMap(): Map<String, Any?> =
    mapOf("packageId" to packageId, "packageReleaseId" to packageReleaseId, "origin" to origin)
      .filter { it.value != null || it.key !in optionalFields }
}
