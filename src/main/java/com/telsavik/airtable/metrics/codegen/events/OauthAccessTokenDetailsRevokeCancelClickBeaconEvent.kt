/*
 * Beacon event for cancelling a revoke from the access token details view, holding token,
 * application and caller-context strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OauthAccessTokenDetailsRevokeCancelClickBeaconEvent(
  public val oauthAccessTokenId: String,
  public val oauthApplicationId: String,
  public val originatingCallerContext: String,
) : BeaconEventProperties {
  /**
   * Differs from the revoke click event name only by the added cancel segment.
   */
  override val canonicalEventName: String = "oauthAccessToken.details.revoke.cancel.click"

  override fun toMap(): Map<String, Any?> = mapOf(
        "oauthAccessTokenId" to oauthAccessTokenId,
        "oauthApplicationId" to oauthApplicationId,
        "originatingCallerContext" to originatingCallerContext,
      )
}
