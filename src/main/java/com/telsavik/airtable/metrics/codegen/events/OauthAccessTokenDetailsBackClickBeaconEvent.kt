/*
 * Carries the token, application and caller-context strings reported for a back click on the
 * access token details view, as a beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OauthAccessTokenDetailsBackClickBeaconEvent(
  public val oauthAccessTokenId: String,
  public val oauthApplicationId: String,
  public val originatingCallerContext: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "oauthAccessToken.details.back.click"

  /**
   * Keys are literal strings equal to the property names, so renaming a property leaves its map
   * key unchanged.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
        "oauthAccessTokenId" to oauthAccessTokenId,
        "oauthApplicationId" to oauthApplicationId,
        "originatingCallerContext" to originatingCallerContext,
      )
}
