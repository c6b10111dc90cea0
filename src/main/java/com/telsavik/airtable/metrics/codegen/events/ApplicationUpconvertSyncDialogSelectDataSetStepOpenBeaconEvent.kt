/*
 * Carries the fields of an open event for the data-set selection step of a sync dialog, paired
 * with a fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationUpconvertSyncDialogSelectDataSetStepOpenBeaconEvent(
	/** The dialogSessionId */
	val dialogSessionId: String,
	/** The numDataSetOptions */
	val numDataSetOptions: Long,
	/** The targetApplicationId */
	val targetApplicationId: String,
	/** The targetTableId */
	val targetTableId: String,
) : BeaconEventProperties {
	override val canonicalEventName: String = "application.upconvertSyncDialog.selectDataSetStep.open"
	/**
	 * Every field is non-null, so all four keys appear, and numDataSetOptions stays a Long rather
	 * than a string.
	 */
	override fun toMap(): Map<String, Any?> = mapOf(
        "dialogSessionId" to this.dialogSessionId,
        "numDataSetOptions" to this.numDataSetOptions,
        "targetApplicationId" to this.targetApplicationId,
        "targetTableId" to this.targetTableId,
    )

}
