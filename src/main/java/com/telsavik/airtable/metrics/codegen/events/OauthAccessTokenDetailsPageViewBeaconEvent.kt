/*
 * Records a page view of the access token details view as a beacon event holding three string
 * identifiers.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OauthAccessTokenDetailsPageViewBeaconEvent(
  public val oauthAccessTokenId: String,
  public val oauthApplicationId: String,
  public val originatingCallerContext: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "oauthAccessToken.details.pageView"

  /**
   * Builds a new three-entry map on each call, and every value is one of the non-null constructor
   * strings.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
        "oauthAccessTokenId" to oauthAccessTokenId,
        "oauthApplicationId" to oauthApplicationId,
        "originatingCallerContext" to originatingCallerContext,
      )
}
