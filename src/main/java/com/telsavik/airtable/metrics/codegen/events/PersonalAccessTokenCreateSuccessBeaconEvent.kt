package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sent when a personal access token is created successfully.
 *
 * @property originatingCallerContext Indicates where the request originated from within the app.
 * @property personalAccessTokenId The id for the personal access token.
 * @property hasSelectedAllResourcesItem Indicates whether the token has selected 'All' as the resource
 * to access.
 * @property enterpriseAccountId The enterprise account id of the user, if any.
 * @property resourceAccessMode The access mode for the token's resources, if any.
 */
data class PersonalAccessTokenCreateSuccessBeaconEvent(
  val originatingCallerContext: String,
  val personalAccessTokenId: String,
  val hasSelectedAllResourcesItem: Boolean,
  val enterpriseAccountId: String?,
  val resourceAccessMode: String?,
) : BeaconEventProperties {
  /**
   * These keys are the only ones toMap may drop. A null in any other field stays in the map as a
   * null value.
   */
  override val optionalFields: List<String> = listOf("enterpriseAccountId", "resourceAccessMode")

  /**
   * The dotted name is the canonical identifier for this event. Renaming it makes new events
   * appear separately from earlier ones.
   */
  override val canonicalEventName: String =
    "personalAccessToken.create.success"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "originatingCallerContext" to originatingCallerContext,
    "personalAccessTokenId" to personalAccessTokenId,
    "hasSelectedAllResourcesItem" to hasSelectedAllResourcesItem,
    "enterpriseAccountId" to enterpriseAccountId,
    "resourceAccessMode" to resourceAccessMode
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
