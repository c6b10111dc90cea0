/*
 * Declares a beacon event for undo clicks that overrides only its canonical name, inheriting
 * everything else from BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ApplicationHistoryUndoClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.history.undo.click"
}
