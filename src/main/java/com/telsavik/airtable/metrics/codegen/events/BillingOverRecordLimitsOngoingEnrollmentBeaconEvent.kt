/*
 * Holds the properties of the billing.overRecordLimits.ongoingEnrollment event and returns them
 * from toMap, keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingOverRecordLimitsOngoingEnrollmentBeaconEvent(
    public val workspaceId: String,
    public val applicationId: String,
    public val userId: String,
    public val applicationNumRows: Long,
    public val currentBillingPlanId: String,
    public val currentBillingPlanGrouping: String,
    public val isInTreatment: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "billing.overRecordLimits.ongoingEnrollment"

    /**
     * Every field is non-nullable and no optionalFields override is declared here, so the map
     * always has all seven keys, and applicationNumRows stays a Long.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "applicationId" to applicationId,
        "userId" to userId,
        "applicationNumRows" to applicationNumRows,
        "currentBillingPlanId" to currentBillingPlanId,
        "currentBillingPlanGrouping" to currentBillingPlanGrouping,
        "isInTreatment" to isInTreatment
    )
}
