/*
 * Identifies a beacon event by canonical name only, adding no fields and not overriding toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ApplicationCreateSyncedLinkedRecordsViewPickerSelectViewBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.createSyncedLinkedRecords.viewPicker.selectView"
}
