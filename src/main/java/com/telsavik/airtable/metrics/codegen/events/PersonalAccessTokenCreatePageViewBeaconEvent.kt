package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @property originatingCallerContext Indicates where the request originated from within the app.
 */
data class PersonalAccessTokenCreatePageViewBeaconEvent(
  val originatingCallerContext: String,
) : BeaconEventProperties {
  /**
   * This name is the canonical event identifier, so changing it makes these events appear under a
   * different name than earlier ones.
   */
  override val canonicalEventName: String =
    "personalAccessToken.create.pageView"

  /**
   * Map keys match the property names exactly. Renaming a property without updating its key would
   * send the value under the old name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "originatingCallerContext" to originatingCallerContext
  )
}
