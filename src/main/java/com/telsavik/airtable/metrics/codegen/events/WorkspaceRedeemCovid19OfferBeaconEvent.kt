/*
 * Packages a redeemed workspace offer as a data class whose map names the workspace and the
 * redeeming user.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * [Workspace] Workspace covid19 offer redeemed
 */
public data class WorkspaceRedeemCovid19OfferBeaconEvent(
  val workspaceId: String,
  val redeemingUserId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "workspace.redeemCovid19Offer"

  /**
   * mapOf keeps insertion order, so workspaceId always comes first.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "workspaceId" to workspaceId,
      "redeemingUserId" to redeemingUserId,
    )
}
