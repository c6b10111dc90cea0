/*
 * Names the calendar upgrade-for-advanced-features dialog open event; it holds no fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Not a data class, so two instances compare equal only by identity.
 */
class CalendarUpgradeForAdvancedFeaturesDialogOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.upgradeForAdvancedFeaturesDialog.open"
}
