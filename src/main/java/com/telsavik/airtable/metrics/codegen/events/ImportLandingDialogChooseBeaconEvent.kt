/*
 * Beacon event for a choice made in the import landing dialog, reporting that choice as a string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ImportLandingDialogChooseBeaconEvent(val choice: String) : BeaconEventProperties {
    override val canonicalEventName: String = "importLandingDialog.choose"
    override fun toMap(): Map<String, Any?> = mapOf("choice" to choice)
}
