/*
 * Holds the fields of a billing near-record-limits ongoing-enrollment event, including the
 * application's row count, the plan and whether it is in treatment, and maps them for
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress(
    "ClassName",
    "PropertyName",
)
public data class BillingNearRecordLimitsOngoingEnrollmentBeaconEvent(
    val workspaceId: String,
    val applicationId: String,
    val userId: String,
    val applicationNumRows: Long,
    val currentBillingPlanId: String,
    val currentBillingPlanGrouping: String,
    val isInTreatment: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.nearRecordLimits.ongoingEnrollment"
  /**
   * No property can be null, so the map always has exactly seven entries, each keyed by its
   * property name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "applicationId" to applicationId,
      "userId" to userId,
      "applicationNumRows" to applicationNumRows,
      "currentBillingPlanId" to currentBillingPlanId,
      "currentBillingPlanGrouping" to currentBillingPlanGrouping,
      "isInTreatment" to isInTreatment,
  )
}
