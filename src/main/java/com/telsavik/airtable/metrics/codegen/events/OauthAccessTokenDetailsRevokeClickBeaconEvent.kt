/*
 * Beacon event for a revoke click on the access token details view, carrying token, application
 * and caller-context strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OauthAccessTokenDetailsRevokeClickBeaconEvent(
  public val oauthAccessTokenId: String,
  public val oauthApplicationId: String,
  public val originatingCallerContext: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "oauthAccessToken.details.revoke.click"

  /**
   * Emits the same three keys as the other access token details events, so only canonicalEventName
   * tells them apart.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
        "oauthAccessTokenId" to oauthAccessTokenId,
        "oauthApplicationId" to oauthApplicationId,
        "originatingCallerContext" to originatingCallerContext,
      )
}
