/*
 * Defines a beacon event that carries only its fixed canonical name and declares no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `application.trashDialog.empty.click`
 */
public class ApplicationTrashDialogEmptyClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.trashDialog.empty.click"
}
