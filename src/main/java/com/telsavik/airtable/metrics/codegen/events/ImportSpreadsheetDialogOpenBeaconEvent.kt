package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Import a table from a spreadsheet in the spreadsheet dialog
 */
data class ImportSpreadsheetDialogOpenBeaconEvent(
  /**
   * The source of the import.
   */
  val importClientOrigin:
    String?,
  /**
   * The user's choice for the import destination.
   */
  val choice: String?,
) : BeaconEventProperties {
  /**
   * Each event class declares a fixed canonical event name.
   */
  override val canonicalEventName: String
    get() = "importSpreadsheetDialog.open"

  /**
   * Both fields are optional, so toMap can return an empty map when both are null.
   */
  override val optionalFields: List<String> = listOf("importClientOrigin", "choice")

  // Optional fields without a value are left out
  override fun toMap(): Map<String, Any?> = mapOf(
    "importClientOrigin" to importClientOrigin,
    "choice" to choice,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
