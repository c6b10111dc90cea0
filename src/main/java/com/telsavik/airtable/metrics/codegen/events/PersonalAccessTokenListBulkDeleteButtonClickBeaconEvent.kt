package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @property personalAccessTokenIds The ids of the personal access tokens.
 * @property originatingCallerContext Indicates where the request originated from within the app.
 */
data class PersonalAccessTokenListBulkDeleteButtonClickBeaconEvent(
  val personalAccessTokenIds: List<String>,
  val originatingCallerContext: String,
) : BeaconEventProperties {
  /**
   * A single bulk-delete click sends one event that covers every selected token id.
   */
  override val canonicalEventName: String =
    "personalAccessToken.list.bulkDeleteButton.click"

  /**
   * The list is put in as it stands, with no joining or filtering. An empty list or duplicate ids
   * are sent unchanged.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "personalAccessTokenIds" to personalAccessTokenIds,
    "originatingCallerContext" to originatingCallerContext
  )
}
