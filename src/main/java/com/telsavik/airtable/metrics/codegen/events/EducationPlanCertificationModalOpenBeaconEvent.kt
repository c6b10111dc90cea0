/*
 * Gives a fixed canonical event name and carries no properties. It does not override toMap, and as
 * a plain class its instances compare by identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * ============================================================
 * CODE GENERATED FILE
 * ============================================================
 */
@Suppress("RedundantNullableReturnType", "UnusedPrivateMember")
class EducationPlanCertificationModalOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String? = "educationPlan.certificationModal.open"
}
