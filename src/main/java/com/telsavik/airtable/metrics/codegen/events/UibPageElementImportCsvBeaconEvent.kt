/*
 * Carries the single pageElementId property of the uib.page.element.importCsv beacon event, which
 * toMap returns as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageElementImportCsvBeaconEvent(
  val pageElementId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.element.importCsv"

  override fun toMap(): Map<String, Any> {
    val allFields = mapOf(
      "pageElementId" to pageElementId,
    )
    return allFields
  }
}
