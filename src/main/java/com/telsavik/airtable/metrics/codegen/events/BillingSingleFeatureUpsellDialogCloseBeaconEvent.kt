/*
 * Records the close of a single-feature upsell dialog for a workspace, with its dialog type and
 * ref copied into the map that toMap returns.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingSingleFeatureUpsellDialogCloseBeaconEvent(
  val workspaceId: String,
  val dialogType: String,
  val ref: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.singleFeatureUpsellDialog.close"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "dialogType" to dialogType,
    "ref" to ref,
  )
}
