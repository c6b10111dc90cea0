/*
 * Beacon event for confirming pasted table data in the import landing dialog, with its source.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ImportLandingDialogPasteTableDataConfirmBeaconEvent(val source: String) : BeaconEventProperties {
    override val canonicalEventName: String = "importLandingDialog.pasteTableData.confirm"
    override fun toMap(): Map<String, Any?> = mapOf("source" to source)
}
