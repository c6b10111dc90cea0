/*
 * Holds the AI field and row counts, cut-or-copy flag and cell context of one clipboard action as
 * a beacon event under a fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldClipboardCopyOrCutBeaconEvent(
  val numAiFields: Long,
  val numRows: Long,
  val isCut: Boolean,
  val cellContext: String,
): BeaconEventProperties {
  override val canonicalEventName = "aiField.clipboard.copyOrCut"
  /**
   * Each map key repeats its property name exactly.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "numAiFields" to numAiFields,
      "numRows" to numRows,
      "isCut" to isCut,
      "cellContext" to cellContext,
    )
  }
}
