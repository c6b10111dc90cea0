/*
 * Describes one event by three strings and a string list, returned by toMap under their property
 * names with a constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPublishSuccessBeaconEvent(
  val applicationId: String,
  val packageId: String,
  val publishScope: String,
  val packageInstallSurfaceDetailsSetOfColumnsColumnDisplayTypes: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.publish.success"

  /**
   * The list stays a single map value; an empty list still adds its key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "packageId" to packageId,
    "publishScope" to publishScope,
    "packageInstallSurfaceDetailsSetOfColumnsColumnDisplayTypes" to packageInstallSurfaceDetailsSetOfColumnsColumnDisplayTypes,
  )
}
