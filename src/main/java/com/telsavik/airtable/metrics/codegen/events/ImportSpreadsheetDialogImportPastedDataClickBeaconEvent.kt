package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Import the data in the spreadsheet dialog
 */
class ImportSpreadsheetDialogImportPastedDataClickBeaconEvent : BeaconEventProperties {
  /**
   * No properties are declared, so this event carries only its name.
   */
  override val canonicalEventName: String
    get() = "importSpreadsheetDialog.importPastedData.click"
}
