/*
 * Describes one beacon event carrying an enterprise account id and an origin string, both
 * required. toMap reports them under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * ============================================================
 * CODE GENERATED FILE
 * ============================================================
 */
@Suppress("RedundantNullableReturnType", "UnusedPrivateMember")
data class EnterpriseAdminPanelGrantUnclaimedAdminDialogCancelBeaconEvent(
  val enterpriseAccountId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String? = "enterprise.adminPanel.grantUnclaimedAdminDialog.cancel"

  /**
   * Neither field is nullable and no optional fields are declared, so both keys are always
   * present.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "origin" to origin,
  )
}
