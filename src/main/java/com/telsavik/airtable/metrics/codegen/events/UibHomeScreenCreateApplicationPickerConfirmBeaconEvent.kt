/*
 * Packages the application confirmed in the create picker as a beacon event with a fixed name and
 * one property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user clicks confirm in createApplicationSelectionModal.
 */
public data class UibHomeScreenCreateApplicationPickerConfirmBeaconEvent(
  val applicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.homeScreen.create.applicationPicker.confirm"

  /**
   * The applicationId entry is never filtered out of this map.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
  )
}
