/*
 * Describes one beacon event by pairing a fixed canonical event name with a single Boolean
 * property. toMap returns that property under a key spelled the same as the constructor parameter.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * ============================================================
 * CODE GENERATED FILE
 * ============================================================
 */
@Suppress("RedundantNullableReturnType", "UnusedPrivateMember")
data class EducationPlanCertificationModalEducatorSubmitBeaconEvent(
  val doesUserHaveWorkspaceOnEducationTrialPlan: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String? = "educationPlan.certificationModal.educator.submit"

  /**
   * The map always holds exactly one entry, because the Boolean is non-null and no optional fields
   * are declared.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "doesUserHaveWorkspaceOnEducationTrialPlan" to doesUserHaveWorkspaceOnEducationTrialPlan,
  )
}
