package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @property originatingCallerContext Indicates where the request originated from within the app.
 * @property personalAccessTokenId The id for the personal access token.
 */
data class PersonalAccessTokenEditSaveChangeButtonClickBeaconEvent(
  val originatingCallerContext: String,
  val personalAccessTokenId: String,
) : BeaconEventProperties {
  /**
   * The dotted segments name the screen, then the control, then the action. Other button events
   * follow the same pattern.
   */
  override val canonicalEventName: String =
    "personalAccessToken.edit.saveChangeButton.click"

  /**
   * Both values are required non-null strings. The map therefore always contains exactly these two
   * keys.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "originatingCallerContext" to originatingCallerContext,
    "personalAccessTokenId" to personalAccessTokenId
  )
}
