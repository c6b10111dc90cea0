/*
 * Beacon event named "table.editDescriptionDialog.save", which takes no constructor arguments and
 * does not override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableEditDescriptionDialogSaveBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.editDescriptionDialog.save"
}
