/*
 * Names a beacon event that has no fields; because it is a plain class, its instances compare by
 * identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ApplicationCreateSyncedTableDialogSharePickerOpenViewBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.createSyncedTableDialog.sharePicker.openView"
}
