/*
 * Describes the import-complete event, which carries an import type and a sheet count along with
 * session and origin. Only entrypointSurface is left out of the map when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationImportCompleteBeaconEvent(
  val rootSessionId: String,
  val importType: String,
  val numSheetsInWorkbook: Long,
  val origin: String,
  val entrypointSurface: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("entrypointSurface")

  override val canonicalEventName: String = "ai.appSetup.creation.import.complete"

  /**
   * numSheetsInWorkbook keeps its Long type in the map, so 3L stays 3L and is not turned into a
   * string.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "rootSessionId" to rootSessionId,
      "importType" to importType,
      "numSheetsInWorkbook" to numSheetsInWorkbook,
      "origin" to origin,
      "entrypointSurface" to entrypointSurface,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
