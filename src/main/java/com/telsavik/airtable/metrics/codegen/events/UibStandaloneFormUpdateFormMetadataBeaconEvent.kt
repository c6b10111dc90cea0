/*
 * Beacon event naming a page and a metadata key, emitted as a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibStandaloneFormUpdateFormMetadataBeaconEvent(
  val pageId: String,
  val metadataKey: String,
): BeaconEventProperties {
  override val canonicalEventName = "uib.standaloneForm.updateFormMetadata"

  /**
   * Both values are non-null Strings, so neither entry is ever null.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "pageId" to pageId,
    "metadataKey" to metadataKey,
  )
}
