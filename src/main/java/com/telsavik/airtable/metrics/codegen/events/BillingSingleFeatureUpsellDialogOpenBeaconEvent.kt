/*
 * Holds the three string fields of one billing event and exposes them under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSingleFeatureUpsellDialogOpenBeaconEvent(
	val workspaceId: String,
	val dialogType: String,
	val ref: String,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.singleFeatureUpsellDialog.open"
	/**
	 * Map keys repeat the field names verbatim.
	 */
	override fun toMap() = mapOf(
		"workspaceId" to this.workspaceId, 
		"dialogType" to this.dialogType, 
		"ref" to this.ref, 
	)
}
