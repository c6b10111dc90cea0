/*
 * Carries no data besides its fixed event name and does not override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnConfigUiConfirmationDialogCancelBeaconEvent : BeaconEventProperties {
  public override val canonicalEventName: String = "column.config.ui.confirmationDialog.cancel"
}
