/*
 * Beacon event named "table.duplicateDialog.confirm", with no properties and no toMap override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableDuplicateDialogConfirmBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.duplicateDialog.confirm"
}
