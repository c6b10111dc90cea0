/*
 * Fields are absent, and the class is a plain class, not a data class. Two instances are therefore
 * equal only if they are the same object.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnDestroyMultipleUiConfirmationDialogCancelBeaconEvent: BeaconEventProperties {
    override val canonicalEventName: String = "column.destroyMultiple.ui.confirmationDialog.cancel"
}
