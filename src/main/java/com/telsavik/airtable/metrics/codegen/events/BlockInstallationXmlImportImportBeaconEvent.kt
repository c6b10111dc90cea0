/*
 * Holds the duration and field-mapping count for one blockInstallation.xmlImport.import event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockInstallationXmlImportImportBeaconEvent(
  val durationMs: Long,
  val numFieldMappings: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blockInstallation.xmlImport.import"

  /**
   * Both Long values are boxed into the map under keys that match their property names.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "durationMs" to durationMs,
    "numFieldMappings" to numFieldMappings,
  )
}
