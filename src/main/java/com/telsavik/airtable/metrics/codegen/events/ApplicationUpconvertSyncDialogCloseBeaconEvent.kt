/*
 * Describes a beacon event with four required string properties, each copied by toMap into a map
 * entry under its own property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `application.upconvertSyncDialog.close`
 */
public data class ApplicationUpconvertSyncDialogCloseBeaconEvent(
  val dialogSessionId: String,
  val currentStep: String,
  val targetApplicationId: String,
  val targetTableId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.upconvertSyncDialog.close"

  /**
   * toMap does no filtering, so all four keys are always present.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "dialogSessionId" to this.dialogSessionId,
    "currentStep" to this.currentStep,
    "targetApplicationId" to this.targetApplicationId,
    "targetTableId" to this.targetTableId,
  )
}
