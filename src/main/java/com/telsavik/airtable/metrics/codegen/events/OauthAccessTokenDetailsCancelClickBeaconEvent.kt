/*
 * Beacon event for a cancel click on the access token details view, carrying token, application
 * and caller-context strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OauthAccessTokenDetailsCancelClickBeaconEvent(
  public val oauthAccessTokenId: String,
  public val oauthApplicationId: String,
  public val originatingCallerContext: String,
) : BeaconEventProperties {
  /**
   * Declared in the class body rather than the constructor, so the data-class equals, hashCode and
   * copy ignore it.
   */
  override val canonicalEventName: String = "oauthAccessToken.details.cancel.click"

  override fun toMap(): Map<String, Any?> = mapOf(
        "oauthAccessTokenId" to oauthAccessTokenId,
        "oauthApplicationId" to oauthApplicationId,
        "originatingCallerContext" to originatingCallerContext,
      )
}
