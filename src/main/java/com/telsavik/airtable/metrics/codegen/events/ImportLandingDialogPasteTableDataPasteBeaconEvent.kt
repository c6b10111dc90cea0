/*
 * Beacon event for the paste step of table data in the import landing dialog, with its source.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ImportLandingDialogPasteTableDataPasteBeaconEvent(val source: String) : BeaconEventProperties {
    override val canonicalEventName: String = "importLandingDialog.pasteTableData.paste"
    override fun toMap(): Map<String, Any?> = mapOf("source" to source)
}
