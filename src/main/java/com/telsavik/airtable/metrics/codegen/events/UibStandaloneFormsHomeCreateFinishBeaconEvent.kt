/*
 * Beacon event carrying one page id, sent as a single map entry keyed "pageId".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibStandaloneFormsHomeCreateFinishBeaconEvent(
  val pageId: String,
): BeaconEventProperties {
  override val canonicalEventName = "uib.standaloneFormsHome.create.finish"

  override fun toMap(): Map<String, Any?> = mapOf(
    "pageId" to pageId,
  )
}
