/*
 * Property-less beacon event for cancelling the single-column delete confirmation dialog; only the
 * event name is set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnDestroyUiConfirmationDialogCancelBeaconEvent : BeaconEventProperties {
  override val canonicalEventName = "column.destroy.ui.confirmationDialog.cancel"
}
