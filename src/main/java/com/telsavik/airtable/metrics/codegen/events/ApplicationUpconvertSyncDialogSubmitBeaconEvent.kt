/*
 * Carries the fields of a sync dialog submit event; sourceApplicationId may be null, and toMap
 * then drops its key instead of sending a null value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationUpconvertSyncDialogSubmitBeaconEvent(
	/** The dialogSessionId */
	val dialogSessionId: String,
	/** The targetApplicationId */
	val targetApplicationId: String,
	/** The targetTableId */
	val targetTableId: String,
	/** The sourceExternalAccountId */
	val sourceExternalAccountId: String,
	/** The sourceApplicationId */
	val sourceApplicationId: String?,
) : BeaconEventProperties {
	/**
	 * Only keys listed here may be dropped when their value is null.
	 */
	override val optionalFields: List<String> = listOf("sourceApplicationId")

	override val canonicalEventName: String = "application.upconvertSyncDialog.submit"
	override fun toMap(): Map<String, Any?> {
		val fullMap = mapOf(
			"dialogSessionId" to this.dialogSessionId,
			"targetApplicationId" to this.targetApplicationId,
			"targetTableId" to this.targetTableId,
			"sourceExternalAccountId" to this.sourceExternalAccountId,
			"sourceApplicationId" to this.sourceApplicationId,
		)
		// For example, sourceApplicationId = null removes that key and leaves four entries, while
		// a non-null value keeps all five.
		return fullMap.filterNot { (key, value) -> value == null && key in optionalFields.orEmpty() }
	}

}
