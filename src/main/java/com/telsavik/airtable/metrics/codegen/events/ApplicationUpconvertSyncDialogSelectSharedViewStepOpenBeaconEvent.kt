/*
 * Carries the fields of an open event for the shared-view selection step of the same dialog;
 * unlike the data-set step, it has no option count.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationUpconvertSyncDialogSelectSharedViewStepOpenBeaconEvent(
	/** The dialogSessionId */
	val dialogSessionId: String,
	/** The targetApplicationId */
	val targetApplicationId: String,
	/** The targetTableId */
	val targetTableId: String,
) : BeaconEventProperties {
	override val canonicalEventName: String = "application.upconvertSyncDialog.selectSharedViewStep.open"
	/**
	 * No field is nullable, so all three keys appear.
	 */
	override fun toMap(): Map<String, Any?> = mapOf(
        "dialogSessionId" to this.dialogSessionId,
        "targetApplicationId" to this.targetApplicationId,
        "targetTableId" to this.targetTableId,
    )

}
