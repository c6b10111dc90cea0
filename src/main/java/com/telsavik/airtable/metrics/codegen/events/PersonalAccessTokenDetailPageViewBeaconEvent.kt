package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @property originatingCallerContext Indicates where the request originated from within the app.
 * @property personalAccessTokenId The id for the personal access token.
 */
data class PersonalAccessTokenDetailPageViewBeaconEvent(
  val personalAccessTokenId: String,
  val originatingCallerContext: String,
) : BeaconEventProperties {
  /**
   * This identifier must stay distinct from the create and edit event names, or detail views would
   * be counted together with them.
   */
  override val canonicalEventName: String =
    "personalAccessToken.detail.pageView"

  /**
   * Keys follow constructor order. The map holds both fields, with no optional filtering, so every
   * event sends both keys.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "personalAccessTokenId" to personalAccessTokenId,
    "originatingCallerContext" to originatingCallerContext
  )
}
