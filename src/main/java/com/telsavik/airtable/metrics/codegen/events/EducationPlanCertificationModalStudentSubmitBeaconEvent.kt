/*
 * Describes one beacon event with a nullable graduation year and two required String ids.
 * optionalFields and toMap work together, so a missing year is omitted rather than sent as null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * ============================================================
 * CODE GENERATED FILE
 * ============================================================
 */
@Suppress("RedundantNullableReturnType", "UnusedPrivateMember")
data class EducationPlanCertificationModalStudentSubmitBeaconEvent(
  val graduationYear: Long?,
  val studentBillingPlanId: String,
  val inferredWorkspaceIdToUpgrade: String,
) : BeaconEventProperties {
  /**
   * graduationYear is the only name listed, so it is the only key the filter below may drop. For
   * example, graduationYear = null yields a map holding just the two id keys, while 2026 yields
   * three entries.
   */
  override val optionalFields: List<String> = listOf("graduationYear")

  override val canonicalEventName: String? = "educationPlan.certificationModal.student.submit"

  // Optional fields without a value are left out of the map
  override fun toMap(): Map<String, Any?> = mapOf(
    "graduationYear" to graduationYear,
    "studentBillingPlanId" to studentBillingPlanId,
    "inferredWorkspaceIdToUpgrade" to inferredWorkspaceIdToUpgrade,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
