/*
 * Describes an attachment-usage event for one application in a workspace, pairing a fixed dotted
 * event name with a map of its five required fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingOverAttachmentLimitsOngoingEnrollmentBeaconEvent(
	val workspaceId: String,
	val applicationId: String,
	val applicationTotalAttachmentSizeInBytes: Long,
	val currentBillingPlanId: String,
	val currentBillingPlanGrouping: String
) : BeaconEventProperties {
	override val canonicalEventName = "billing.overAttachmentLimits.ongoingEnrollment"
	/**
	 * No filter is applied because no field is nullable, so every key is always present.
	 */
	override fun toMap(): Map<String, Any?> = mapOf(
		"workspaceId" to workspaceId,
		"applicationId" to applicationId,
		"applicationTotalAttachmentSizeInBytes" to applicationTotalAttachmentSizeInBytes,
		"currentBillingPlanId" to currentBillingPlanId,
		"currentBillingPlanGrouping" to currentBillingPlanGrouping
	)
}
