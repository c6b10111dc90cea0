/*
 * Beacon event named "table.editDescriptionDialog.cancel"; it is a plain class without fields and
 * overrides only the name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableEditDescriptionDialogCancelBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.editDescriptionDialog.cancel"
}
